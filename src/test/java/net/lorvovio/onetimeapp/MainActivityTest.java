/*
 * Robolectric tests of MainActivity's launch behaviour. On a first launch, the activity steps a
 * text view through consecutive string resources, one per task on the main looper, and then
 * finishes. Any later launch finishes at once and leaves no task scheduled.
 */
package net.lorvovio.onetimeapp;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.*;

import android.os.SystemClock;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstLaunchShowsTextsThenFadesOut() {
		long start = SystemClock.uptimeMillis();
		MainActivity activity = setupActivity(MainActivity.class);
		TextView text = activity.findViewById(R.id.text);
		assertEquals("fonts/Whitney-Light.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		int i = 0;
		// Each entry is the time after start at which the next task runs. The string resources
		// text0 onward are read as consecutive IDs.
		for (long at : new long[] {1600, 2000, 2400, 2800, 3200, 3600, 4000, 4400, 4800, 7400, 9000}) {
			assertEquals(activity.getText(R.string.text0 + i++), text.getText());
			// Robolectric's paused looper moves the clock to exactly the next task's time, so the
			// uptime check below holds.
			shadowMainLooper().runToNextTask();
			assertEquals(start + at, SystemClock.uptimeMillis());
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstLaunchLeftMidwayAndLaterLaunchLeaveNothingScheduled() {
		// Destroying this first launch right after setup counts as leaving midway, which makes the
		// next launch a later one.
		buildActivity(MainActivity.class).setup().destroy();
		MainActivity activity = setupActivity(MainActivity.class);
		assertTrue(activity.isFinishing());
		// A zero duration means no task is pending.
		assertTrue(shadowMainLooper().getNextScheduledTaskTime().isZero());
	}
}
