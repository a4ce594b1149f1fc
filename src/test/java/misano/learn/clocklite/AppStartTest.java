package misano.learn.clocklite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void launchingMainOpensTheGameWithARound() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(hores.class.getName(), next.getComponent().getClassName());
		assertTrue(m.isFinishing());
		hores h = Robolectric.buildActivity(hores.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(h._pnlcontainer.getObject().getChildCount() > 0);
	}
}
