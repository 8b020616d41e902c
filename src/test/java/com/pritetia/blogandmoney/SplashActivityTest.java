/*
 * Checks the splash screen's timing. It goes full screen with the dots, starts Launcher_Activity
 * exactly 2 s later and finishes, and back before then stops that start. Time moves only through
 * wait(), which advances Robolectric's paused main looper. The controller is kept so the activity
 * can be destroyed and the looper then checked for leftover dot animation.
 */
package com.pritetia.blogandmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
    private final SplashActivity splash = controller.get();

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsDotsFullScreenThenOpensLauncherAfterTwoSeconds() {
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The dots are the first child of the layout's root, which is itself the first child of
        // the content frame.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof DotsProgressBar);

        // At 1900 ms nothing has started; the further 100 ms reaches the 2000 ms mark and the
        // start.
        wait(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        wait(100);
        assertEquals(Launcher_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once the closed splash is destroyed and its window gone, its dots stop.
        controller.destroy();
        wait(0);
        // A zero next-task time means the main looper has nothing queued, so no repeating dot step
        // is left.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void backDuringTheWaitCancelsTheLaunch() {
        splash.onBackPressed();
        // The full 2000 ms passes after back, so the absence of a start shows the launch was
        // cancelled, not merely still pending.
        wait(2000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
