package guide.makemoney.scratchcashonline.games.view.diceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * A die's face. It fills the frame that lies over the dice and draws its pips, dotWidth across,
 * over the bounds of its die button: pips holds (column, row) pairs on the face's 3 x 3 grid.
 */
public class DiceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Button die;
    private final float dotWidth;
    private final int[] pips;

    DiceView(Context context, Button die, float dotWidth, int... pips) {
        super(context);
        this.die = die;
        this.dotWidth = dotWidth;
        this.pips = pips;
        paint.setColor(0xFF212121);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pips.length; i += 2) {
            canvas.drawCircle(die.getLeft() + die.getWidth() * (pips[i] + 1) / 4f,
                    die.getTop() + die.getHeight() * (pips[i + 1] + 1) / 4f, dotWidth / 2, paint);
        }
    }
}
