/*
 * Custom view that draws a row of dots in which one dot is highlighted, the highlight bouncing
 * from end to end. Every constructor sets the same defaults and builds the same stepping Runnable,
 * then init sets the colors and starts it. The Runnable moves currentDot by step, calls invalidate
 * and posts itself again every 300 ms on the view's Handler until onDetachedFromWindow removes it.
 * onMeasure sets the height to one dot diameter plus vertical padding, and onDraw lays the row out
 * within the measured width.
 */
package com.pritetia.blogandmoney;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {
    private Paint activePaint;
    private Paint inactivePaint;
    private float dotRadius;
    /**
     * Index of the highlighted dot: -1 until the first step, then kept between 0 and dotCount-1 by
     * the bounce checks.
     */
    private int currentDot;
    private int dotGap;
    private int dotCount;

    private Handler handler;
    /**
     * +1 while the highlight moves right, -1 while it moves left.
     */
    private int step;
    private Runnable animationRunnable;

    private int viewWidth;
    private int viewHeight;

    public DotsProgressBar(Context context) {
        super(context);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handler = new Handler();
        currentDot = 0;
        dotGap = 7;
        dotCount = 6;
        step = 1;

        animationRunnable = new Runnable() {

            @Override
            public void run() {
                // With 6 dots the index runs 0 to 5, overshoots to 6 and is reset to 4 with step
                // -1, runs down to 0, overshoots to -1 and is reset to 1 with step +1, so each end
                // dot is lit once per pass.
                currentDot += step;

                if (currentDot < 0) {
                    currentDot = 1;
                    step = 1;
                } else if (currentDot > dotCount - 1) {
                    // With fewer than two dots there is no second-to-last index, so the highlight
                    // restarts at 0 moving right.
                    if (dotCount - 2 >= 0) {
                        currentDot = dotCount - 2;
                        step = -1;

                    } else {
                        currentDot = 0;
                        step = 1;
                    }
                }
                invalidate();
                // Posting itself again keeps the chain going; it stops only when removeCallbacks
                // is called.
                handler.postDelayed(animationRunnable, 300);
            }
        };

        init(context);
    }

    /**
     * Same setup as the one-argument constructor. This is the constructor used when the view is
     * inflated from a layout.
     */
    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handler = new Handler();
        currentDot = 0;
        dotGap = 7;
        dotCount = 6;
        step = 1;

        animationRunnable = new Runnable() {

            @Override
            public void run() {
                currentDot += step;

                if (currentDot < 0) {
                    currentDot = 1;
                    step = 1;
                } else if (currentDot > dotCount - 1) {
                    if (dotCount - 2 >= 0) {
                        currentDot = dotCount - 2;
                        step = -1;

                    } else {
                        currentDot = 0;
                        step = 1;
                    }
                }
                invalidate();
                handler.postDelayed(animationRunnable, 300);
            }
        };

        init(context);
    }

    /**
     * Repeats the same setup and also passes a default style attribute.
     */
    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handler = new Handler();
        currentDot = 0;
        dotGap = 7;
        dotCount = 6;
        step = 1;

        animationRunnable = new Runnable() {

            @Override
            public void run() {
                currentDot += step;

                if (currentDot < 0) {
                    currentDot = 1;
                    step = 1;
                } else if (currentDot > dotCount - 1) {
                    if (dotCount - 2 >= 0) {
                        currentDot = dotCount - 2;
                        step = -1;

                    } else {
                        currentDot = 0;
                        step = 1;
                    }
                }
                invalidate();
                handler.postDelayed(animationRunnable, 300);
            }
        };

        init(context);
    }

    private void init(Context context) {

        dotRadius = 8;


        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(getResources().getColor(R.color.dotactive));


        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(getResources().getColor(R.color.dotinactive));

        // The animation starts when the view is constructed, before it is attached or measured.
        startAnimation();
    }

    public void startAnimation() {
        // Starting at -1 makes the first run step to index 0. The pending run is removed first, so
        // repeated calls never run two chains at once.
        currentDot = -1;
        handler.removeCallbacks(animationRunnable);
        handler.post(animationRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the step chain when the view leaves its closed screen.
        handler.removeCallbacks(animationRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With width 200, 6 dots, radius 8 and gap 7, dotX = (200 - 96 - 35) / 2 = 34.5 is the
        // center of the first circle, and each later center is 23 further right.
        float dotX, dotY;

        // horizontal center
        dotX = (viewWidth - dotCount * dotRadius * 2 - (dotCount - 1) * dotGap) / 2;

        // vertical center
        dotY = viewHeight / 2;

        for (int i = 0; i < dotCount; i++) {
            // Only the dot whose index equals currentDot uses the active paint; at -1 every dot is
            // drawn inactive.
            canvas.drawCircle(dotX, dotY, dotRadius, i == currentDot ? activePaint : inactivePaint);
            dotX += dotRadius * 2 + dotGap;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width takes the full size from the spec, while the height ignores its spec entirely.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        // view height is dot diameter + padding of view
        viewHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();

        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setDotsCount(int dotsCount) {
        // No redraw is requested here, but the next 300 ms step redraws anyway. If the index is
        // beyond the new last dot, that step resets it: at index 5 with a new count of 3, the
        // index becomes 1 with step -1.
        this.dotCount = dotsCount;
    }
}
