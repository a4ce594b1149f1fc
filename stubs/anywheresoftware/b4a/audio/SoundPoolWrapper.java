// Small replacement for the runtime the app was written against: short sounds played from memory.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).build());
	}

	/** Returns the id to play the file by. SoundPool reads files by path, so an asset is copied out first. */
	public int Load(String dir, String fileName) throws IOException {
		if (File.getDirAssets().equals(dir)) {
			dir = BA.applicationContext.getCacheDir().toString();
			Common.File.Copy(File.getDirAssets(), fileName, dir, fileName);
		}
		return getObject().load(new java.io.File(dir, fileName).toString(), 1);
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
