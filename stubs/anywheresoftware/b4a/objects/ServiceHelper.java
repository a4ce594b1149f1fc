// Small replacement for the runtime the app was written against: the start of the app's starter
// service before an activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * The app's starter service has no work of its own, so nothing has to wait for it: returns true,
		 * and the caller runs its next step itself.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable next, boolean fromService) {
			return true;
		}
	}
}
