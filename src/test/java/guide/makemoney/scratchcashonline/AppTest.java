/*
 * Base for the Robolectric tests that drive MainActivity end to end. Each test class starts an
 * HTTP server from StubServer's data file and sets backend.url to that server's port;
 * ServiceBuilder reads this property, so the app's requests go to that server. launch builds the
 * activity and waits for the banner that the server's data brings. The tap helpers then click
 * views and idle the main looper, so posted work and network callbacks run before the next
 * assertion. coins and tickets read the balances back through AppUtil.
 */
package guide.makemoney.scratchcashonline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubServer;

import com.sun.net.httpserver.HttpServer;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import guide.makemoney.scratchcashonline.util.AppUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity as Android does, against the stand-in server, and works its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by all tests in a class; startServer(Path) replaces it and stopServer clears it.
     */
    private static HttpServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @BeforeClass
    public static void startServer() throws IOException {
        startServer(StubServer.DATA);
    }

    /**
     * Any running server is stopped first, so a test can switch data files partway through the
     * class; tests that do so restore the default in a finally block.
     */
    protected static void startServer(Path data) throws IOException {
        stopServer();
        server = StubServer.start(data);
        // Uses the port the server actually bound and ends with the slash that Retrofit requires.
        System.setProperty("backend.url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Stops without delay; setting the field to null makes a second call do nothing.
        if (server != null) server.stop(0);
        server = null;
    }

    /**
     * Starts the app and waits until the server's app data has put up the banner.
     */
    protected MainActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount() > 0);
        idle();
        return activity;
    }

    /**
     * Runs the main looper, where the server's answers arrive, until done holds.
     */
    protected static void waitFor(BooleanSupplier done) {
        // Runs up to 250 rounds of 20 ms, about five seconds of real time, so network threads can
        // answer; the condition is checked before each sleep.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that never holds fails here.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Lets layout, posted values and the click debouncing run.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Centres the carousel card at position and taps its button.
     */
    protected void tapCard(int position) {
        DiscreteScrollView games = activity.findViewById(R.id.rcvGames);
        // The idle between the scroll and the lookup lets the layout bind the view holder at that
        // position.
        games.scrollToPosition(position);
        idle();
        games.getViewHolder(position).itemView.findViewById(R.id.btAction).performClick();
        idle();
    }

    protected String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /**
     * Taps the button with this id in the latest dialog.
     */
    protected static void tapDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    protected long coins() {
        return AppUtil.getAmount(activity);
    }

    protected long tickets() {
        return AppUtil.getAmountTicket(activity);
    }

    protected String startedUri() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be read only once.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }
}
