// Small replacement for the runtime the app was written against: a timer on the main looper that
// raises eventName_Tick every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String sub;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.sub = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
		setEnabled(false);
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	/** Enabling (again) starts a full interval; a timer never initialised stays off. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled && ba != null;
		BA.handler.removeCallbacks(this);
		if (this.enabled) {
			BA.handler.postDelayed(this, interval);
		}
	}

	@Override
	public void run() {
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, sub);
	}
}
