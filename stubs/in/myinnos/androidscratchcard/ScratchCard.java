/*
 * Stand-in for the androidscratchcard library, which no registry here serves: written from the
 * app's calls. A plain scratch layer over what lies under it; finger strokes clear it cell by cell
 * on a grid, and after each stroke the listener gets the cleared share from 0 to 1. The share is
 * counted on the grid, not read back from drawn pixels.
 */
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    private static final int CELLS = 20;
    /** The brush's radius, in cells. */
    private static final int BRUSH = 2;

    private final boolean[][] cleared = new boolean[CELLS][CELLS];
    private final Paint paint = new Paint();
    private int clearedCount;
    private OnScratchListener listener;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF9E9E9E);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int h = 0; h < event.getHistorySize(); h++) {
            scratch(event.getHistoricalX(h), event.getHistoricalY(h));
        }
        scratch(event.getX(), event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onScratch(this, clearedCount / (float) (CELLS * CELLS));
        }
        return true;
    }

    private void scratch(float x, float y) {
        int col = (int) (x * CELLS / getWidth());
        int row = (int) (y * CELLS / getHeight());
        for (int c = Math.max(0, col - BRUSH); c <= Math.min(CELLS - 1, col + BRUSH); c++) {
            for (int r = Math.max(0, row - BRUSH); r <= Math.min(CELLS - 1, row + BRUSH); r++) {
                if (!cleared[c][r]) {
                    cleared[c][r] = true;
                    clearedCount++;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (int c = 0; c < CELLS; c++) {
            for (int r = 0; r < CELLS; r++) {
                if (!cleared[c][r]) {
                    canvas.drawRect(c * w / CELLS, r * h / CELLS, (c + 1) * w / CELLS, (r + 1) * h / CELLS, paint);
                }
            }
        }
    }
}
