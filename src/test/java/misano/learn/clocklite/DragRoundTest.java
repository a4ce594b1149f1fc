/*
 * Drives the hour-dragging round with touch events sent straight to the clocks: each clock is
 * found by its hour tag and each home slot by the hour label inside it. Dragging both clocks onto
 * their own slots docks them, plays a sound per dock and a final one, and ends the round. A clock
 * dropped on the other slot or far outside stays undocked, plays nothing and scores nothing.
 */
package misano.learn.clocklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;

public class DragRoundTest extends AppTestBase {
	/** The draggable clock whose tag is the hour. */
	View window(String hour) {
		ViewGroup container = game._pnlcontainer.getObject();
		for (int i = 0; i < container.getChildCount(); i++) {
			if (hour.equals(container.getChildAt(i).getTag())) {
				return container.getChildAt(i);
			}
		}
		return null;
	}

	/** The slot showing the hour, and so the hour of each slot in order. */
	String[] slotHours() {
		String[] hours = new String[2];
		int n = 0;
		for (ViewGroup slot : children(game._pnlcontainer.getObject(), ViewGroup.class)) {
			// A slot is a group of exactly two children whose second is a TextView with the hour;
			// the array holds two slots only.
			if (slot.getChildCount() == 2 && slot.getChildAt(1) instanceof TextView) {
				hours[n++] = ((TextView) slot.getChildAt(1)).getText().toString();
			}
		}
		return hours;
	}

	BALayout.LayoutParams where(View view) {
		return (BALayout.LayoutParams) view.getLayoutParams();
	}

	/** Drags the view by its centre to (x, y) of its parent with a down, four moves and an up. */
	static void drag(View view, float x, float y) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getLayoutParams();
		float fromX = lp.left + lp.width / 2f, fromY = lp.top + lp.height / 2f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		// Each move places the window from the whole distance since the down, so only the last
		// step decides where it ends; an earlier step just has to pass the touch slop.
		for (int step = 1; step <= 4; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, fromX + (x - fromX) * step / 4, fromY + (y - fromY) * step / 4, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Centre of the question-mark clock of slot i, in container coordinates. */
	float[] slotCentre(int i) {
		ViewGroup slot = null;
		int n = 0;
		for (ViewGroup v : children(game._pnlcontainer.getObject(), ViewGroup.class)) {
			if (v.getChildCount() == 2 && v.getChildAt(1) instanceof TextView && n++ == i) {
				slot = v;
			}
		}
		BALayout.LayoutParams lp = where(slot);
		return new float[] {lp.left + lp.width / 2f, lp.top + lp.width / 2f};
	}

	@Test
	public void bothClocksDraggedHomeDockAndEndTheRound() throws Exception {
		startGame(() -> hores._cnt_hourelojdrag);
		String[] hours = slotHours();
		View first = window(hours[0]);
		int left = where(first).left;
		long t = SystemClock.uptimeMillis();
		// The assert needs the touch slop below 10 px; then the 10 px move left drops the window's
		// left by the full 10.
		first.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		first.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 10, 0));
		assertEquals(left - 10, where(first).left);
		// The up ends this warm-up drag; clearing the sounds afterwards keeps anything it played
		// out of the check below.
		first.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 10, 0));
		clearPlayed();
		for (int i = 0; i < 2; i++) {
			float[] home = slotCentre(i);
			View clock = window(hours[i]);
			drag(clock, home[0], home[1]);
			// Relies on _lstrelojdrag holding the windows in the same order as the slots.
			assertTrue(((clsfloatingwindow) game._lstrelojdrag.Get(i))._isdocked());
			// Docking sets the window's left to the area's left, so its centre lands on the slot
			// centre within 1 px of rounding.
			assertEquals((int) home[0], where(clock).left + where(clock).width / 2, 1);
		}
		// One docking sound per clock, then the success sound when the second docks.
		assertEquals(java.util.List.of(modutil._puzid, modutil._puzid, modutil._sotada), played().subList(0, 3));
		assertEquals(1, hores._numok);
		idle(1);
		assertNull(first.getParent());
	}

	@Test
	public void aClockDroppedOnTheOtherSlotOrOutsideDoesNotDock() throws Exception {
		startGame(() -> hores._cnt_hourelojdrag);
		String[] hours = slotHours();
		View clock = window(hours[0]);
		clearPlayed();
		float[] other = slotCentre(1);
		// _drop docks on any of its areas holding the centre, so staying undocked here means a
		// window's areas leave out the other slot.
		drag(clock, other[0], other[1]);
		assertFalse(((clsfloatingwindow) game._lstrelojdrag.Get(0))._isdocked());
		// By the clamp in _window_touch these asserts hold when _stillvisible equals the clock's
		// width and height: left becomes container width minus clock width and top becomes 0.
		drag(clock, 100000, -100000);
		int width = game._pnlcontainer.getObject().getWidth();
		assertEquals(width - where(clock).width, where(clock).left);
		assertEquals(0, where(clock).top);
		assertFalse(((clsfloatingwindow) game._lstrelojdrag.Get(0))._isdocked());
		assertTrue(played().isEmpty());
		assertEquals(0, hores._numok);
	}
}
