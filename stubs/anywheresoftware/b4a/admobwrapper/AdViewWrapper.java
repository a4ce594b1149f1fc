// Stand-in for the ad service's banner view: a plain placeholder that serves no ads and makes no
// network call. LoadAd answers through the FailedToReceiveAd event.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final Object SIZE_BANNER = "BANNER";
	public static final Object SIZE_IAB_BANNER = "IAB_BANNER";
	public static final Object SIZE_IAB_LEADERBOARD = "IAB_LEADERBOARD";
	private BA ba;
	private String eventName;

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		TextView placeholder = new TextView(ba.context);
		placeholder.setText("Ad");
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.DKGRAY);
		setObject(placeholder);
	}

	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(this, eventName + "_failedtoreceivead", "No ads are served here"));
	}

	/** The placeholder has nothing running to pause or resume. */
	public void Pause() {
	}

	public void Resume() {
	}
}
