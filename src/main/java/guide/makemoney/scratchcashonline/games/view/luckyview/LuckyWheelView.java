/*
 * Draws a prize wheel and animates it to a chosen slice. setData stores the items and loads one
 * icon for each. onDraw paints equal slices turned by the current angle, puts each item's icon and
 * text along the slice's centre line, and then draws a red pointer at the top.
 * startLuckyWheelWithTargetIndex computes a final angle and reposts a frame runnable that eases
 * angle toward it and redraws; when time is up, it clears running and calls the listener. round
 * sets both the number of full turns a spin adds and its length, 400 ms per turn.
 */
package guide.makemoney.scratchcashonline.games.view.luckyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import guide.makemoney.scratchcashonline.games.view.luckyview.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize wheel: one slice per LuckyItem (its colour, text and icon) under a fixed pointer at the
 * top. A spin turns it the set number of full rounds plus the angle that brings the target slice
 * under the pointer, then reports that slot's 1-based number.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    /**
     * Spin time per full turn: with round 5, a spin lasts 2000 ms.
     */
    private static final long ROUND_DURATION = 400;
    private static final long FRAME = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    private List<LuckyItem> data = new ArrayList<>();
    /**
     * Holds one drawable per item, in the same order as data, and is rebuilt by setData; onDraw
     * reads icons.get(i) for data.get(i).
     */
    private final List<Drawable> icons = new ArrayList<>();
    private int round;
    /**
     * Rotation in degrees, added to every slice's position; it is not reduced between spins, and
     * each spin starts from it.
     */
    private float angle;
    /**
     * True from the start of a spin until its last frame, so callers can tell whether a spin is
     * under way.
     */
    private boolean running;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        this.data = data;
        icons.clear();
        for (LuckyItem item : data) {
            icons.add(getResources().getDrawable(item.icon));
        }
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Slice i is drawn centred at i slices clockwise from the pointer, so it stops under the
     * pointer when the wheel has turned a whole number of rounds less i slices.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        // With 12 items (sweep 30), angle 0, round 5 and index 3: to = 0 + 1800 + (360 - 90) % 360
        // = 2070. Slice 3's centre then sits at -90 + 90 + 2070 = 2070, which is -90 mod 360,
        // under the pointer. Index 0 gives (360 - 0) % 360 = 0, so the wheel lands on 1800.
        float sweep = 360f / data.size();
        final float from = angle;
        // Subtracting angle % 360 first drops the partial turn left by the previous spin, so where
        // the wheel stops depends only on index.
        final float to = angle - angle % 360 + 360f * round + (360 - index * sweep) % 360;
        final long start = SystemClock.uptimeMillis();
        final long duration = ROUND_DURATION * round;
        running = true;
        post(new Runnable() {
            @Override
            public void run() {
                // Fraction of the duration that has passed, capped at 1 so the last frame lands
                // exactly on to.
                float done = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
                angle = from + (to - from) * interpolator.getInterpolation(done);
                invalidate();
                // The runnable reposts itself every FRAME ms until the time is up; only the final
                // pass clears running and reports index + 1.
                if (done < 1) {
                    postDelayed(this, FRAME);
                } else {
                    running = false;
                    if (listener != null) {
                        listener.LuckyRoundItemSelected(index + 1);
                    }
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is 90% of half the smaller side, which leaves room for the pointer above the
        // rim.
        float radius = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / data.size();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 7);
        for (int i = 0; i < data.size(); i++) {
            LuckyItem item = data.get(i);
            // canvas angles start at 3 o'clock; -90 is the pointer at 12 o'clock
            float middle = -90 + i * sweep + angle;
            // Each slice is sweep degrees wide and centred on middle; the icon sits at 0.45 of the
            // radius along that line and the text at 0.75.
            paint.setColor(item.color);
            canvas.drawArc(oval, middle - sweep / 2, sweep, true, paint);
            double rad = Math.toRadians(middle);
            float ix = cx + (float) Math.cos(rad) * radius * 0.45f;
            float iy = cy + (float) Math.sin(rad) * radius * 0.45f;
            int half = (int) (radius / 10);
            Drawable icon = icons.get(i);
            icon.setBounds((int) ix - half, (int) iy - half, (int) ix + half, (int) iy + half);
            icon.draw(canvas);
            paint.setColor(0xFF212121);
            // The text's y is moved down by a third of the text size, so the text sits roughly
            // centred on the line instead of resting above it.
            canvas.drawText(item.text, cx + (float) Math.cos(rad) * radius * 0.75f,
                    cy + (float) Math.sin(rad) * radius * 0.75f + paint.getTextSize() / 3, paint);
        }
        paint.setColor(0xFFC62828);
        pointer.reset();
        // The pointer is a triangle whose base is radius/5 wide and radius/10 above the rim, with
        // its tip radius/6 inside the rim; with radius 100, the base is at cy - 110 and the tip at
        // about cy - 83.
        pointer.moveTo(cx - radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx + radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx, cy - radius + radius / 6);
        pointer.close();
        canvas.drawPath(pointer, paint);
    }
}
