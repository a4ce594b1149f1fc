// Small replacement for the runtime the app was written against: finds the subs of a class by
// name and raises events to them on the main thread.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public static String packageName;

	/** State shared by a process BA and the activity BAs made from it. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean isActivityPaused;
		Exception lastException;
		final HashMap<String, Method> subs = new HashMap<>();
		Object sender;
	}

	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
		BA.packageName = packageName;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Maps every underscore-named method of the class to its name without the underscore. */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	/** A hook is a sub of that name; it handles the call unless it returns false. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return subExists(hook) && !Boolean.FALSE.equals(raiseEvent2(target, true, hook, false, args));
	}

	/**
	 * Calls the sub named ev (case-insensitive) with params and returns its result. A missing sub is
	 * not called; events other than allowDuringPause ones are dropped while the activity is paused.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String ev, boolean throwIfMissing, Object... params) {
		Method m = sharedProcessBA.subs.get(ev.toLowerCase(cul));
		if (m == null) {
			if (throwIfMissing) {
				throw new RuntimeException("Sub " + ev + " was not found.");
			}
			return null;
		}
		if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
			return null;
		}
		Object previous = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = previous;
		}
	}

	public Object raiseEvent(Object sender, String ev, Object... params) {
		return raiseEvent2(sender, false, ev, false, params);
	}

	public void raiseEventFromUI(Object sender, String ev, Object... params) {
		handler.post(() -> raiseEvent(sender, ev, params));
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String ev, boolean throwIfMissing, Object[] params) {
		handler.post(() -> raiseEvent2(sender, false, ev, throwIfMissing, params));
	}

	/** Nothing here starts an activity for a result, so there is no one to hand it to. */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public static String TypeToString(Object o, boolean clsName) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	/** Numbers pass as they are; text is parsed and throws when it is not a number. */
	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	/** Index of the first value equal to test (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number
					? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i])) {
				return i;
			}
		}
		return -1;
	}
}
