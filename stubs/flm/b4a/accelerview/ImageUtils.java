// Small replacement for the image library the app was written against: scaled bitmap loading.
package flm.b4a.accelerview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
	public static Bitmap LoadScaledBitmap(String dir, String fileName, int width, int height, boolean filter) throws IOException {
		try (InputStream in = File.OpenInput(dir, fileName)) {
			return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), width, height, filter);
		}
	}
}
