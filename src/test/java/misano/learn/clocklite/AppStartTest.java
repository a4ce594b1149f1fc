/*
 * Launches the app as the launcher does and expects the hour game open, its container holding
 * views and the character panel given a background.
 */
package misano.learn.clocklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
	@Test
	public void launchingMainOpensTheGameWithARound() throws Exception {
		startGame(null);
		assertEquals(hores.class, game.getClass());
		assertTrue(game._pnlcontainer.getObject().getChildCount() > 0);
		assertTrue(game._pnlpersonaje.getObject().getBackground() != null);
	}
}
