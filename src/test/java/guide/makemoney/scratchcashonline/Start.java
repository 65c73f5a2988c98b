/*
 * Runs one JUnit test as a standalone program. main hands the class to JUnitCore, prints every
 * failure's trace and turns the outcome into the exit status. The test reads the activity that
 * AppTest's launch() leaves in the inherited activity field. It reports both counters and each
 * game card, then draws the window into a bitmap and writes it out.
 */
package guide.makemoney.scratchcashonline;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start (mvn test-compile exec:exec@start): Robolectric, its host here, launches
 * MainActivity against the stand-in server; this prints what the home screen shows and saves it
 * as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exit status 0 only when every test passed, otherwise 1, so whatever runs this can detect
        // failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        launch();
        System.out.println("Coins: " + label(R.id.tvCoins) + "    Tickets: " + label(R.id.tvTicket));
        DiscreteScrollView games = activity.findViewById(R.id.rcvGames);
        for (int i = 0; i < games.getAdapter().getItemCount(); i++) {
            // A card with no bound view gives null here and is reported as off screen instead of
            // being read.
            RecyclerView.ViewHolder card = games.getViewHolder(i);
            // Only an alpha of exactly 1 is labelled centred; any other value prints as dimmed.
            System.out.println("Card " + (i + 1) + ": " + (card == null ? "(off screen)"
                    : ((TextView) card.itemView.findViewById(R.id.btAction)).getText()
                    + (card.itemView.getAlpha() == 1 ? "  <- centred" : "  (dimmed)")));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out;
        // a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails if target does not
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the screen as target/home.png");
    }
}
