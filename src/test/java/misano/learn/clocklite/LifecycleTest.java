/*
 * Checks the game screen on leaving and returning. The back key and a pause stop its timers and
 * release both wake locks, resume takes them again and restarts the animation, and a pause writes
 * the round's counts into the user's progress row. The ad banner's size and place are checked for
 * three screens; lock state is read by reflection from hores._awake.
 */
package misano.learn.clocklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;
import android.view.KeyEvent;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class LifecycleTest extends AppTestBase {
	static boolean held(String lock) {
		return ReflectionHelpers.<PowerManager.WakeLock>getField(hores._awake, lock).isHeld();
	}

	String progress(String column) {
		return modutil._sql.ExecQuerySingleResult2("SELECT " + column + " FROM Progreso WHERE Actividad=? AND Name=?", new String[] {"hores", "user"});
	}

	@Test
	public void backKeyStopsTimersReleasesLocksAndCloses() throws Exception {
		startGame(null);
		assertTrue(held("keepAlive") && held("partialLock"));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(1);
		assertTrue(game.isFinishing());
		assertFalse(held("keepAlive") || held("partialLock"));
		long seconds = hores._tcountgame;
		int frame = game._mtyactpersonaje.iA;
		// Four seconds of idling would move both the game seconds and the animation frame if their
		// timers still ran.
		idle(4000);
		assertEquals(seconds, hores._tcountgame);
		assertEquals(frame, game._mtyactpersonaje.iA);
	}

	@Test
	public void pauseAddsTheRoundCountsToTheUsersTotals() throws Exception {
		startGame(null);
		modutil._sql.ExecNonQuery2("INSERT INTO Progreso (Actividad,Aciertos,Fallos,ATotal,FTotal,Name) VALUES(?,?,?,?,?,?)",
				Common.ArrayToList(new Object[] {"hores", 1, 1, 7, 2, "user"}));
		hores._numok = 3;
		hores._ifallos = 1;
		controller.pause();
		assertEquals("1", modutil._sql.ExecQuerySingleResult("SELECT count(*) FROM Progreso"));
		// Pause overwrites the last-round columns with 3 and 1 and adds them to the totals, 7 + 3
		// = 10 and 2 + 1 = 3, keeping a single row.
		assertEquals("3 1 10 3", progress("Aciertos") + " " + progress("Fallos") + " " + progress("ATotal") + " " + progress("FTotal"));
	}

	@Test
	public void pauseReleasesTheLocksAndResumeTakesThemAgainAndRestartsTheAnimation() throws Exception {
		startGame(null);
		controller.pause();
		int frame = game._mtyactpersonaje.iA;
		idle(1000);
		assertEquals(frame, game._mtyactpersonaje.iA);
		assertFalse(held("keepAlive") || held("partialLock"));
		controller.resume();
		idle(1000);
		assertTrue(held("keepAlive") && held("partialLock"));
		assertNotEquals(frame, game._mtyactpersonaje.iA);
	}

	@Test
	public void adBannerSitsAtTheTopCentreSizedByTheScreen() throws Exception {
		// Qualifiers, then the expected banner width and height in dip, growing with the screen
		// width.
		String[][] screens = {{"w640dp-h360dp-land-xhdpi", "320", "50"}, {"w960dp-h600dp-land-mdpi", "468", "60"}, {"w1280dp-h800dp-land-mdpi", "728", "90"}};
		for (String[] screen : screens) {
			// A fresh process state per screen makes main set everything up again under the new
			// qualifiers.
			restart();
			RuntimeEnvironment.setQualifiers(screen[0]);
			startGame(null);
			int width = Common.DipToCurrent(Integer.parseInt(screen[1]));
			int height = Common.DipToCurrent(Integer.parseInt(screen[2]));
			assertEquals(width, game._pnlad.getWidth());
			assertEquals(height, game._pnlad.getHeight());
			// Centred: on the 1280 dp mdpi screen the 728 px banner leaves (1280 - 728) / 2 = 276
			// px at the left.
			assertEquals((game._activity.getWidth() - width) / 2, game._pnlad.getLeft());
			assertEquals(0, game._pnlad.getTop());
			assertEquals(game._pnlad.getObject(), game._adview1.getObject().getParent());
			// The container starts 2 dip above the banner's bottom edge.
			assertEquals(height - Common.DipToCurrent(2), game._pnlcontainer.getTop());
		}
		// The ad load fails in the test environment, and that failure is expected in the B4A log.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("failed: No ads are served here")));
	}
}
