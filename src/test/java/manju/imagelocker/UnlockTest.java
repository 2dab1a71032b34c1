/*
 * Exercises the lock screen's PIN pad. Each tapped digit fills one more of four small indicators.
 * A wrong four-digit PIN clears them and starts nothing, and 0000 opens the dashboard and finishes
 * the lock screen.
 */
package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

	private static final int[] INDICATORS = { R.id.img_small_circle_1,
			R.id.img_small_circle_2, R.id.img_small_circle_3,
			R.id.img_small_circle_4 };

	@Test
	public void digitsFillTheIndicatorsAndOnlyTheRightPinOpensTheDashboard() throws Exception {
		Activity main = AppDriver.launch();
		AppDriver.continueDialog();

		main.findViewById(R.id.img_big_circle_1).performClick();
		main.findViewById(R.id.img_big_circle_2).performClick();
		assertIndicators(main, 2);

		// 12 followed by 34 makes the wrong PIN 1234; enterPin then waits 250 ms for the check,
		// after which the indicators are empty again.
		AppDriver.enterPin(main, "34");
		assertIndicators(main, 0);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());

		AppDriver.enterPin(main, "0000");
		AppDriver.next(main, DashboardActivity.class);
		assertTrue(main.isFinishing());
	}

	/**
	 * Compares each indicator's background resource: the first filled ones must be
	 * small_circle_filled and the rest small_circle, so filled 2 gives filled, filled, empty,
	 * empty.
	 */
	private static void assertIndicators(Activity main, int filled) {
		for (int i = 0; i < INDICATORS.length; i++)
			assertEquals(i < filled ? R.drawable.small_circle_filled
					: R.drawable.small_circle,
					shadowOf(main.findViewById(INDICATORS[i]).getBackground())
							.getCreatedFromResId());
	}
}
