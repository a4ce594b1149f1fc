/*
 * Tests the clips queued for a what-time round: their order, their 750 ms spacing, replay, and
 * muting. `spoken()` builds the expected clip ids from the hour, and `nextWhatTimeRound()` leaves
 * only the what-time round in the activity list before calling `_correcto`.
 */
package misano.learn.clocklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SoundsTest extends AppTestBase {
	/** The clips that the hour asks for, in order. */
	static List<Integer> spoken(int hour) {
		// The "itis" clip is added only for hours above 1, then the number clip and "oclock". Hour
		// 1 gives two clips and hour 5 gives three.
		List<Integer> clips = new ArrayList<>();
		if (hour > 1) {
			clips.add(modutil._soid[(Integer) modutil._audiomap.Get("itis")]);
		}
		clips.add(modutil._numberid[hour]);
		clips.add(modutil._soid[(Integer) modutil._audiomap.Get("oclock")]);
		return clips;
	}

	void nextWhatTimeRound() throws Exception {
		game._lstactividades.Initialize();
		game._lstactividades.Add(hores._cnt_hourwhatime);
		hores._correcto();
		idle(1);
	}

	@Test
	public void eachRoundSpeaksItsTimeOneClipEvery750msAfterSlidingIn() throws Exception {
		startGame(null);
		idle(3000);
		clearPlayed();
		nextWhatTimeRound();
		// Two pop sounds play at once. The spoken clips then follow from index 2, one more per 750
		// ms.
		assertEquals(List.of(modutil._sopop, modutil._sopop), played());
		List<Integer> clips = spoken(game._mtyclock.iHour);
		for (int n = 1; n <= clips.size(); n++) {
			idle(750);
			assertEquals(clips.subList(0, n), played().subList(2, played().size()));
		}
		// No extra clip arrives in the next 1500 ms.
		idle(1500);
		assertEquals(2 + clips.size(), played().size());
	}

	@Test
	public void replayButtonSpeaksTheTimeAgainOnlyOnceTheRoundIsShown() throws Exception {
		startGame(null);
		idle(3000);
		nextWhatTimeRound();
		idle(3000);
		Button replay = children(game._activity.getObject(), Button.class).get(0);
		clearPlayed();
		replay.performClick();
		idle(3000);
		List<Integer> clips = spoken(game._mtyclock.iHour);
		assertEquals(clips, played());
		for (int i = 0; i < game._lstpnlrslt.getSize(); i++) {
			ViewGroup box = (ViewGroup) game._lstpnlrslt.Get(i);
			if (box.getTag().equals("ok")) {
				box.performClick();
			}
		}
		assertEquals(modutil._plingid, (int) played().get(clips.size()));
		assertTrue(List.of(modutil._yesid, modutil._superid, modutil._okid, modutil._ohyeahid).contains(played().get(clips.size() + 1)));
		replay.performClick();
		// Once the round is answered, replay queues nothing.
		assertEquals(0, game._lstsounds.getSize());
	}

	@Test
	public void mutedNothingPlaysAndTheQueueDrains() throws Exception {
		startGame(null);
		idle(3000);
		modutil._blnmutesounds = true;
		clearPlayed();
		ShadowLog.clear();
		nextWhatTimeRound();
		// With the sound muted the queue still fills. It holds three clips, or two for hours 0 and
		// 1, which is why one is added in that case.
		assertEquals(3, game._lstsounds.getSize() + (game._mtyclock.iHour > 1 ? 0 : 1));
		idle(3000);
		assertEquals(0, game._lstsounds.getSize());
		assertTrue(played().isEmpty());
		// Muted playback must also write no "B4A" log lines.
		assertTrue(ShadowLog.getLogsForTag("B4A").isEmpty());
	}
}
