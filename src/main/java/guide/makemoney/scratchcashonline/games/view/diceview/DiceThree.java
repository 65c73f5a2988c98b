/*
 * Three-pip face: pips on the diagonal from cell (0,0) through the centre to (2,2).
 */
package guide.makemoney.scratchcashonline.games.view.diceview;

import android.content.Context;
import android.widget.Button;

public class DiceThree extends DiceView {
    public DiceThree(Context context, Button die, float dotWidth) {
        super(context, die, dotWidth, 0, 0, 1, 1, 2, 2);
    }
}
