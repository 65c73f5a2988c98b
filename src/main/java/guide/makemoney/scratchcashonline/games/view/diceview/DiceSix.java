/*
 * Six-pip face: two columns of three pips, in grid columns 0 and 2, rows 0 to 2.
 */
package guide.makemoney.scratchcashonline.games.view.diceview;

import android.content.Context;
import android.widget.Button;

public class DiceSix extends DiceView {
    public DiceSix(Context context, Button die, float dotWidth) {
        super(context, die, dotWidth, 0, 0, 2, 0, 0, 1, 2, 1, 0, 2, 2, 2);
    }
}
