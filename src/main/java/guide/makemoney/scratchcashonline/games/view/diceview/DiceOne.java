/*
 * One-pip face: a single pip in the centre cell (1,1) of the grid.
 */
package guide.makemoney.scratchcashonline.games.view.diceview;

import android.content.Context;
import android.widget.Button;

public class DiceOne extends DiceView {
    public DiceOne(Context context, Button die, float dotWidth) {
        super(context, die, dotWidth, 1, 1);
    }
}
