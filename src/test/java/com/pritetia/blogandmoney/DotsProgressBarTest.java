/*
 * Exercises DotsProgressBar's drawing, animation clock and measuring without a screen. draw()
 * calls onDraw on a Canvas that draws nothing and records the paint colour of each drawCircle
 * call, so the list follows the order of those calls. activeDots() pairs draw() with Robolectric's
 * paused main looper to read one frame per 300 ms step.
 */
package com.pritetia.blogandmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View.MeasureSpec;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DotsProgressBarTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh view with its default dot
     * count.
     */
    private final DotsProgressBar dots = new DotsProgressBar(RuntimeEnvironment.getApplication());
    private final int active = RuntimeEnvironment.getApplication().getResources().getColor(R.color.dotactive);
    private final int inactive = RuntimeEnvironment.getApplication().getResources().getColor(R.color.dotinactive);

    /** Draws the dots and gives the colour of each, in order. */
    private List<Integer> draw() {
        final List<Integer> colors = new ArrayList<>();
        dots.onDraw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                colors.add(paint.getColor());
            }
        });
        return colors;
    }

    /** The active dot at the first step and after each of the next steps, 300 ms apart. */
    private String activeDots(int steps) {
        StringBuilder seen = new StringBuilder();
        // Runs tasks already due at the current time, so the first frame reflects any work the
        // view queued before the first step.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i <= steps; i++) {
            List<Integer> colors = draw();
            // Exactly one dot may differ from the inactive colour. indexOf then gives its place,
            // or -1 if that dot is not the active colour.
            assertEquals(colors.size() - 1, Collections.frequency(colors, inactive));
            seen.append(colors.indexOf(active));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return seen.toString();
    }

    @Test
    public void activeDotBouncesBetweenBothEnds() {
        assertEquals(6, draw().size());
        // Eleven steps give twelve frames. The active dot climbs from 0 to 5, turns without
        // repeating an end, falls to 0 and starts up again at 1.
        assertEquals("012345432101", activeDots(11));
    }

    @Test
    public void oneDotStaysActive() {
        dots.setDotsCount(1);
        // With one dot the bounce has nowhere to go, so index 0 stays active on every step.
        assertEquals("000", activeDots(2));
        assertEquals(1, draw().size());
    }

    @Test
    public void heightIsDiameterPlusVerticalPadding() {
        dots.setPadding(0, 4, 0, 6);
        dots.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        assertEquals(200, dots.getMeasuredWidth());
        // The exact height of 500 is not used: 26 is the padding 4 + 6 plus a dot diameter of 16
        // pixels. The exact width of 200 is kept.
        assertEquals(26, dots.getMeasuredHeight());
    }
}
