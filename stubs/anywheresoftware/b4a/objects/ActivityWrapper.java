// Small replacement for the runtime the app was written against: the activity's root view, where
// layouts are loaded and views added.
package anywheresoftware.b4a.objects;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/** The shell mode is never on here (BA.isShellModeRuntimeCheck). */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}

	@Override
	public int getHeight() {
		return getObject().getHeight();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/**
	 * Loads res/layout/name (lower case). Each view of its root is placed on the activity by its
	 * size, gravity and margins, bound to the activity's field "_" + its id name, and raises
	 * idname_Click on clicks when that sub exists.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.packageName);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
		Rect container = new Rect(0, 0, getWidth(), getHeight());
		while (root.getChildCount() > 0) {
			View view = root.getChildAt(0);
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
			root.removeView(view);
			int w = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? getWidth() : lp.width;
			int h = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? getHeight() : lp.height;
			Rect r = new Rect();
			android.view.Gravity.apply(lp.gravity == -1 ? android.view.Gravity.TOP | android.view.Gravity.LEFT : lp.gravity, w, h, container, r);
			r.offset(lp.leftMargin - lp.rightMargin, lp.topMargin - lp.bottomMargin);
			AddView(view, r.left, r.top, w, h);
			String viewName = ba.context.getResources().getResourceEntryName(view.getId());
			ViewWrapper<View> wrapper = (ViewWrapper<View>) ba.activity.getClass()
					.getField("_" + viewName.toLowerCase(BA.cul)).get(ba.activity);
			wrapper.innerInitialize(ba, viewName, view);
		}
	}

	public void Finish() {
		ba.activity.finish();
	}
}
