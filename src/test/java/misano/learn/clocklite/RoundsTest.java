/*
 * Robolectric tests that drive the clock game's rounds by reading and setting the static state of
 * `hores` (`_sact`, `_numok`, `_ifallos`) and the views of the running `game`. The rounds covered
 * are the four-round cycle, a round with four time labels, a round with four clocks, and a round
 * that sets the hour with arrow buttons. Further tests cover the penalty for a wrong tap, taps
 * that are ignored, and the character's frame timing. `answers()` reads the result boxes in list
 * order, and `answer()` picks one of them by whether its tag is "ok".
 */
package misano.learn.clocklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

public class RoundsTest extends AppTestBase {
	/**
	 * Boxes come back in `_lstpnlrslt` order. Later checks rely on that order, for example indices
	 * 0 and 1 moving the opposite way to 2 and 3.
	 */
	List<ViewGroup> answers() {
		List<ViewGroup> answers = new ArrayList<>();
		for (int i = 0; i < game._lstpnlrslt.getSize(); i++) {
			answers.add((ViewGroup) game._lstpnlrslt.Get(i));
		}
		return answers;
	}

	/**
	 * Gives the first box tagged "ok" when `right` is true, otherwise the first box with another
	 * tag. It gives null if there is no such box, and a box with a null tag throws a
	 * NullPointerException.
	 */
	ViewGroup answer(boolean right) {
		for (ViewGroup answer : answers()) {
			if (answer.getTag().equals("ok") == right) {
				return answer;
			}
		}
		return null;
	}

	/**
	 * Hour 0 shows as 12, so `clockText(0)` gives "12:00" and `clockText(7)` gives "07:00".
	 */
	static String clockText(int hour) {
		return String.format("%02d:00", hour == 0 ? 12 : hour);
	}

	@Test
	public void eachRoundOncePerCycleOfFourSlidingOutAndIn() throws Exception {
		startGame(null);
		// The set starts with the first round and gains one entry per later round. Four distinct
		// entries after three more rounds prove that no round type repeats within the cycle.
		Set<String> cycle = new HashSet<>();
		cycle.add(hores._sact);
		for (int round = 1; round < 4; round++) {
			// The current first child is kept so the loop below can tell when the next round's
			// panel has replaced it.
			View before = game._pnlcontainer.getObject().getChildAt(0);
			hores._correcto();
			frames(10);
			assertTrue(moved(game._pnlcontainer.getObject())[1] < 0);
			// There is no bound here: if the panel is never swapped, this loop never ends.
			while (game._pnlcontainer.getObject().getChildAt(0) == before) {
				frames(1);
			}
			frames(10);
			float[] showing = moved(game._pnlcontainer.getObject());
			assertTrue(showing[0] == 0 && showing[1] < 0);
			idle(1);
			assertNull(before.getParent());
			cycle.add(hores._sact);
		}
		assertEquals(4, cycle.size());
	}

	@Test
	public void whatTimeRightBoxScoresAndTheNextRoundComes() throws Exception {
		startGame(() -> hores._cnt_hourwhatime);
		int hour = game._mtyclock.iHour;
		// A hand at the hour sits at `hour * 30` degrees, since 12 hours span 360. For hour 4 that
		// is 120, and the second check rejects a hand half a turn off, at 300. The big hand must
		// be at 0 for an o'clock time.
		assertTrue(handAt(game._mtyclock.lblVaraPeq.getObject(), hour * 30, 0.2));
		assertFalse(handAt(game._mtyclock.lblVaraPeq.getObject(), hour * 30 + 180, 0.2));
		assertTrue(handAt(game._mtyclock.lblVaraGran.getObject(), 0, 0.35));
		Set<String> shown = new HashSet<>();
		for (ViewGroup box : answers()) {
			String text = ((TextView) box.getChildAt(0)).getText().toString();
			shown.add(text);
			// Only the box tagged "ok" shows `clockText(hour)`. With four distinct texts, the
			// three others must show other times.
			assertEquals(box.getTag().equals("ok"), text.equals(clockText(hour)));
		}
		assertEquals(4, shown.size());
		ViewGroup right = answer(true);
		// The boxes are captured before the click so the same four can be checked after the round
		// moves on.
		List<ViewGroup> boxes = answers();
		right.performClick();
		assertEquals(1, hores._numok);
		frames(10);
		assertNull(right.getAnimation());
		for (int i = 0; i < 4; i++) {
			if (boxes.get(i) != right) {
				// Of the wrong boxes, those at indices 0 and 1 must have a negative first offset,
				// and those at 2 and 3 must not.
				assertEquals(i < 2, moved(boxes.get(i))[0] < 0);
			}
		}
		idle(1);
		for (ViewGroup box : boxes) {
			// After the idle, only the right box is still visible.
			assertEquals(box == right, box.getVisibility() == View.VISIBLE);
		}
		assertNull(right.getParent());
		assertTrue(game._pnlcontainer.getObject().getChildCount() > 0);
	}

	@Test
	public void whichClockRightClockScoresAndWrongClocksSlideDown() throws Exception {
		startGame(() -> hores._cnt_hourtria);
		ViewGroup question = (ViewGroup) game._lstpnl.Get(0);
		String asked = ((TextView) question.getChildAt(0)).getText().toString();
		// The first two characters of the asked time are the hour. Taking it modulo 12 turns "12"
		// into 0, so 12:00 expects the hand at 0 degrees.
		int hour = Integer.parseInt(asked.substring(0, 2)) % 12;
		ViewGroup right = answer(true);
		for (ViewGroup clock : answers()) {
			View smallHand = clock.getChildAt(0);
			// The first child of each clock is taken as its small hand. Only the right clock may
			// point at the asked hour.
			assertEquals(clock == right, handAt(smallHand, hour * 30, 0.2) && !handAt(smallHand, hour * 30 + 180, 0.2));
		}
		right.performClick();
		assertEquals(1, hores._numok);
		frames(10);
		assertTrue(moved(answer(false))[1] > 0);
		idle(1);
		assertNull(right.getParent());
	}

	@Test
	public void setTimeHourArrowsReachTheTarget() throws Exception {
		startGame(() -> hores._cnt_hourputtime);
		// This round starts at hour 0 with the arrows at indices 2 and 3 disabled.
		assertEquals(0, game._mtyclock.iHour);
		List<Button> arrows = children(game._pnlcontainer.getObject(), Button.class);
		assertFalse(arrows.get(2).isEnabled());
		assertFalse(arrows.get(3).isEnabled());
		// Each click on arrow 0 must raise the hour by one, replace the hand's drawable, turn the
		// hand to `hour * 30` and play the tick first. Reaching `_iputhour` scores exactly once.
		for (int hour = 1; hour <= hores._iputhour; hour++) {
			Drawable before = game._mtyclock.lblVaraPeq.getObject().getBackground();
			clearPlayed();
			arrows.get(0).performClick();
			assertEquals(hour, game._mtyclock.iHour);
			assertNotSame(before, game._mtyclock.lblVaraPeq.getObject().getBackground());
			assertTrue(handAt(game._mtyclock.lblVaraPeq.getObject(), hour * 30, 0.2));
			assertEquals((Integer) modutil._tickid, played().get(0));
		}
		assertEquals(1, hores._numok);
		assertFalse(hores._blnanimationend);
		idle(1);
		assertNull(arrows.get(0).getParent());
	}

	@Test
	public void setTimeHoursWrapTwelveToOneAndZeroToEleven() throws Exception {
		startGame(() -> hores._cnt_hourputtime);
		// The target is set to 6 so neither click lands on it. Arrow 1 from 0 wraps to 11, arrow 0
		// from 12 wraps to 1, and nothing scores.
		hores._iputhour = 6;
		List<Button> arrows = children(game._pnlcontainer.getObject(), Button.class);
		arrows.get(1).performClick();
		assertEquals(11, game._mtyclock.iHour);
		game._mtyclock.iHour = 12;
		arrows.get(0).performClick();
		assertEquals(1, game._mtyclock.iHour);
		assertEquals(0, hores._numok);
	}

	@Test
	public void wrongTapCountsOnceVibratesAndShowsTheSadCharacterForOneSecond() throws Exception {
		startGame(() -> hores._cnt_hourwhatime);
		clearPlayed();
		List<ViewGroup> wrong = new ArrayList<>(answers());
		wrong.remove(answer(true));
		// Two wrong taps count as a single failure. The crash sound comes first, followed by one
		// of three reaction sounds.
		wrong.get(0).performClick();
		wrong.get(1).performClick();
		assertEquals(1, hores._ifallos);
		List<Integer> sounds = played();
		assertEquals((Integer) modutil._crashid, sounds.get(0));
		assertTrue(List.of(modutil._ohid, modutil._noid, modutil._oppsid).contains(sounds.get(1)));
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200, Shadows.shadowOf(vibrator).getMilliseconds());
		View sad = game._pnlpersonajetrist.getObject();
		assertEquals(View.VISIBLE, sad.getVisibility());
		// The sad character must appear exactly where the normal character sits.
		assertEquals(game._pnlpersonaje.getLeft(), game._pnlpersonajetrist.getLeft());
		assertEquals(game._pnlpersonaje.getTop(), game._pnlpersonajetrist.getTop());
		// Still visible at 900 ms but hidden by 1050 ms, which brackets a one-second display.
		idle(900);
		assertEquals(View.VISIBLE, sad.getVisibility());
		idle(150);
		assertNotEquals(View.VISIBLE, sad.getVisibility());
		// A right tap after the wrong one still leaves `_numok` at 0.
		answer(true).performClick();
		assertEquals(0, hores._numok);
	}

	@Test
	public void tapsAreIgnoredInTheFirstSecondAndWhileResultsSlide() {
		// Animations wait here, so the first round stays sliding in; it is opened again until that
		// round is a what-time one.
		ShadowChoreographer.setPaused(true);
		// The round type of a fresh launch varies, so the loop relaunches an unbounded number of
		// times until it gets a what-time round.
		do {
			restart();
			controller = Robolectric.buildActivity(hores.class, launch()).setup();
			game = controller.get();
			idle(50);
		} while (!hores._sact.equals(hores._cnt_hourwhatime));
		// A tap 50 ms after launch does not score. After 1000 ms more, one right tap scores, and
		// the wrong tap that follows is not counted as a failure.
		answer(true).performClick();
		assertEquals(0, hores._numok);
		idle(1000);
		answer(true).performClick();
		answer(false).performClick();
		assertEquals(1, hores._numok);
		assertEquals(0, hores._ifallos);
	}

	@Test
	public void characterPlaysSevenFramesThenPausesThreeSecondsWithTheEyes() throws Exception {
		startGame(() -> hores._cnt_hourwhatime);
		// Waits up to 30 × 200 ms = 6 s for the character to reach frame 1.
		for (int i = 0; i < 30 && game._mtyactpersonaje.iA != 1; i++) {
			idle(200);
		}
		// Each 200 ms step must show the next frame (2 to 6, then 0) with a new background. It
		// must also advance the eye counter by one modulo 7, so 6 becomes 0.
		for (int frame : new int[] {2, 3, 4, 5, 6, 0}) {
			Drawable before = game._pnlpersonaje.getObject().getBackground();
			int eyes = game._mtyactreloj.iA;
			idle(200);
			assertEquals(frame, game._mtyactpersonaje.iA);
			assertEquals((eyes + 1) % 7, game._mtyactreloj.iA);
			assertNotSame(before, game._pnlpersonaje.getObject().getBackground());
		}
		// Frame 0 holds for 3000 ms, then frame 1 returns on the next 200 ms step.
		idle(3000);
		assertEquals(0, game._mtyactpersonaje.iA);
		idle(200);
		assertEquals(1, game._mtyactpersonaje.iA);
	}
}
