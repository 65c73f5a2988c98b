/*
 * Two-pip face: pips in opposite corners, cells (0,0) and (2,2) of the grid.
 */
package guide.makemoney.scratchcashonline.games.view.diceview;

import android.content.Context;
import android.widget.Button;

public class DiceTwo extends DiceView {
    public DiceTwo(Context context, Button die, float dotWidth) {
        super(context, die, dotWidth, 0, 0, 2, 2);
    }
}
