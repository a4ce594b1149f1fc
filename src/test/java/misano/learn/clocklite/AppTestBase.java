package misano.learn.clocklite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as the launcher does, in a fresh process state for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	ActivityController<hores> controller;
	hores game;

	@Before
	public void freshProcess() {
		main.processGlobalsRun = false;
		main.processBA = null;
		hores.processBA = null;
		hores.mostCurrent = null;
		hores.previousOne = null;
		hores.isFirst = true;
	}

	/** Leaves the game open (paused, so its timers raise nothing) and starts a new process state. */
	void restart() {
		if (controller != null) {
			controller.pause();
		}
		closeDatabase();
		freshProcess();
	}

	/** Launches main, which opens the database and sounds and starts hores. */
	Intent launch() {
		main launcher = Robolectric.buildActivity(main.class).setup().get();
		return shadowOf(launcher).getNextStartedActivity();
	}

	/**
	 * Opens the game; Robolectric runs view animations to their end whenever the looper idles, so its
	 * first round is then shown. With round not null, that round is ended as a right answer ends it,
	 * and the round that round names (read once the game has set the names) is the next one shown.
	 */
	void startGame(Supplier<String> round) throws Exception {
		controller = Robolectric.buildActivity(hores.class, launch()).setup();
		game = controller.get();
		if (round != null) {
			game._lstactividades.Initialize();
			game._lstactividades.Add(round.get());
			hores._correcto();
			idle(1);
		}
	}

	/** Runs the next n tasks (animation frames among them) one by one. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	@After
	public void closeDatabase() {
		if (modutil._sql != null && ReflectionHelpers.getField(modutil._sql, "db") != null) {
			ReflectionHelpers.<SQLiteDatabase>getField(modutil._sql, "db").close();
		}
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Ids of the sounds played so far, in order. */
	static List<Integer> played() {
		List<Integer> ids = new ArrayList<>();
		ShadowSoundPool pool = Shadow.extract(modutil._sounds.getObject());
		for (ShadowSoundPool.Playback p : ReflectionHelpers.<List<ShadowSoundPool.Playback>>getField(pool, "playedSounds")) {
			ids.add(p.soundId);
		}
		return ids;
	}

	static void clearPlayed() {
		((ShadowSoundPool) Shadow.extract(modutil._sounds.getObject())).clearPlayed();
	}

	/** Whether the hand drawn on the view covers the point at degrees from 12 and fraction of its size from the centre. */
	static boolean handAt(View hand, double degrees, double fraction) {
		Bitmap b = ((BitmapDrawable) hand.getBackground()).getBitmap();
		double r = fraction * b.getWidth(), a = Math.toRadians(degrees);
		return Color.alpha(b.getPixel((int) (b.getWidth() / 2 + r * Math.sin(a)), (int) (b.getHeight() / 2 - r * Math.cos(a)))) > 0;
	}

	/** How far the view's running animation has moved it now, x and y. */
	static float[] moved(View view) {
		Transformation t = new Transformation();
		view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return new float[] {m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]};
	}

	/** The views of a type inside group, in drawing order. */
	static <T extends View> List<T> children(ViewGroup group, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++) {
			if (type.isInstance(group.getChildAt(i))) {
				found.add(type.cast(group.getChildAt(i)));
			}
		}
		return found;
	}
}
