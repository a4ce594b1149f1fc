// Small replacement for the runtime the app was written against: wake locks and the vibrator.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneWakeState {
		private PowerManager.WakeLock keepAlive, partialLock;

		private static PowerManager.WakeLock acquire(BA ba, int levelAndFlags) {
			PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock lock = pm.newWakeLock(levelAndFlags, "B4A:wakestate");
			lock.acquire();
			return lock;
		}

		private static void release(PowerManager.WakeLock lock) {
			if (lock != null && lock.isHeld()) {
				lock.release();
			}
		}

		/** Keeps the screen on, bright or dimmed, until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			keepAlive = acquire(ba, (brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
					| PowerManager.ACQUIRE_CAUSES_WAKEUP);
		}

		public void ReleaseKeepAlive() {
			release(keepAlive);
		}

		/** Keeps the processor running, even with the screen off, until ReleasePartialLock. */
		public void PartialLock(BA ba) {
			ReleasePartialLock();
			partialLock = acquire(ba, PowerManager.PARTIAL_WAKE_LOCK);
		}

		public void ReleasePartialLock() {
			release(partialLock);
		}
	}

	public static class PhoneVibrate {
		@SuppressWarnings("deprecation")
		public static void Vibrate(BA ba, long milliseconds) {
			((Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
		}
	}
}
