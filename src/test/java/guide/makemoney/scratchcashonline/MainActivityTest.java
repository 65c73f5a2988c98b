/*
 * Checks how MainActivity starts up against the server: the ticket grant and carousel layout, the
 * app data and ad config it fetches and stores, the offline dialog, and when interstitials show.
 * showsOnTaps detects a shown interstitial by counting log entries under the ad SDK's tag after
 * each tap. Two tests change the server: one stops it so the app starts from the stored config,
 * and one serves a copy of the data with the ad type changed. Each of these two restores the
 * default server in a finally block.
 */
package guide.makemoney.scratchcashonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubServer;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import guide.makemoney.scratchcashonline.model.App;
import guide.makemoney.scratchcashonline.util.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void homeScreenGrantsThreeTicketsOnceAndCentresTheSecondCard() {
        launch();
        // Three tickets are granted on the first start; the coin label uses the singular for 0.
        assertEquals("+3", label(R.id.tvTicket));
        assertEquals("0 Coin", label(R.id.tvCoins));
        DiscreteScrollView games = activity.findViewById(R.id.rcvGames);
        assertEquals(6, games.getAdapter().getItemCount());
        assertEquals("GREAT VIDEO", ((TextView) games.getViewHolder(1).itemView.findViewById(R.id.btAction)).getText());
        // Card 1 is centred at full opacity, and its neighbours are dimmed to half.
        assertEquals(1f, games.getViewHolder(1).itemView.getAlpha(), 0);
        assertEquals(0.5f, games.getViewHolder(0).itemView.getAlpha(), 0);
        assertEquals(0.5f, games.getViewHolder(2).itemView.getAlpha(), 0);

        // a later start grants no more tickets
        controller.pause().stop().destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, tickets());
    }

    @Test
    public void appDataComesFromTheServer() {
        launch();
        App app = AppUtil.getInstance().getAppData(activity);
        // The server's score, 120000, is the rewarded-video delay in ms: two minutes.
        assertEquals(120000, app.getScore());
        assertEquals("GAMOD", app.getTypeAdsDTO().getType());
        assertEquals(3, AppUtil.getInstance().getShowAdsSequence(activity));
        assertEquals("T", AppUtil.getInstance().getContentRate(activity));
        View banner = ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildAt(0);
        assertTrue(banner instanceof PublisherAdView);
        // The banner's content description carries the ad unit id from the server's config.
        assertEquals("gamod-banner-unit", banner.getContentDescription());
        // The app links arrive on a separate request, so the test waits for them.
        waitFor(() -> AppUtil.getInstance().getAppLink().size() == 2);
        assertEquals("com.example.dailyquiz", AppUtil.getInstance().getAppLink().get(0).getAppPackage());
    }

    @Test
    public void offlineShowsTheNoConnectionDialogWhoseOkFinishesAndNoInterstitial() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, launch is not used, since it waits for a banner that never
        // comes.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog alert = (AlertDialog) dialog();
        assertEquals("No internet connection.", ((TextView) alert.findViewById(android.R.id.message)).getText());
        // without an ad config no tap shows an interstitial
        for (int i = 0; i < 4; i++) {
            tap(R.id.ivOpen);
        }
        assertTrue(ShadowLog.getLogsForTag("PublisherInterstitialAd").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
        assertFalse(activity.isFinishing());
        // Only the dialog's OK button finishes the activity.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyThirdCountedTapShowsTheGaModInterstitial() throws IOException {
        // Setup counts as the first counted tap, so the check-in taps bring the count to 2 through
        // 6; the interstitial shows on counts 3 and 6, which are taps 2 and 5.
        launch();
        // setting up the ads counted the first
        assertEquals(List.of(false, true, false, false, true), showsOnTaps(5, "PublisherInterstitialAd"));

        // started anew with the stored config and no answer from the server, a game's due tap
        // makes the ad and the next due one shows it
        controller.pause().stop().destroy();
        // With the server stopped, the new activity has only the config stored by the previous
        // start.
        stopServer();
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            tapCard(2);
            int before = ShadowLog.getLogsForTag("PublisherInterstitialAd").size();
            for (int i = 0; i < 6; i++) {
                tap(R.id.play);
            }
            // The six plays include two due taps: the first loads the ad and the second shows it,
            // giving one log entry in all.
            assertEquals(before + 1, ShadowLog.getLogsForTag("PublisherInterstitialAd").size());
        } finally {
            startServer();
        }
    }

    @Test
    public void everyThirdCountedTapShowsTheStartAppInterstitial() throws IOException {
        Path data = Files.createTempFile("apps", ".json");
        // Serves a copy of the data with the ad type changed to START_APP.
        Files.write(data, new String(Files.readAllBytes(StubServer.DATA)).replace("GAMOD", "START_APP").getBytes());
        startServer(data);
        try {
            launch();
            assertTrue(((ViewGroup) activity.findViewById(R.id.adContainer)).getChildAt(0) instanceof Banner);
            // Here setup is not counted, so the interstitial shows on taps 3 and 6.
            assertEquals(List.of(false, false, true, false, false, true), showsOnTaps(6, "StartAppAd"));
        } finally {
            startServer();
            Files.delete(data);
        }
    }

    /**
     * Taps the check-in button n times; says after each tap whether an interstitial showed.
     */
    private List<Boolean> showsOnTaps(int n, String tag) {
        List<Boolean> shows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The log size is read before and after each tap; if it grows, an interstitial showed.
            int before = ShadowLog.getLogsForTag(tag).size();
            tap(R.id.ivOpen);
            shows.add(ShadowLog.getLogsForTag(tag).size() > before);
        }
        return shows;
    }
}
