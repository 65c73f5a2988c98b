/*
 * Checks the rewards from the home screen: the daily check-in, the ticket bonus card, rewarded
 * video, payouts and the offers list. Each test starts from the launched app's 3 tickets and 0
 * coins and acts through taps and dialogs. It then checks the stored balances, the labels, and the
 * countdown shown when a reward is not yet due.
 */
package guide.makemoney.scratchcashonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import guide.makemoney.scratchcashonline.util.AccountPrefs;
import guide.makemoney.scratchcashonline.util.AppUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;

public class RewardsTest extends AppTest {

    @Test
    public void dailyCheckInGivesFiftyCoinsOnceADay() {
        launch();
        tap(R.id.ivOpen);
        assertEquals("Daily check-in: you earned 50 coins!", text(R.id.tvEarnCoin));
        tapDialog(R.id.tvClose);
        assertEquals(50, coins());
        assertEquals("50 Coins", label(R.id.tvCoins));

        // A second check-in on the same day pays nothing and shows the time left: 24 hours less
        // the few seconds the test took.
        tap(R.id.ivOpen);
        assertEquals(activity.getString(R.string.time_left), text(R.id.tvTitle));
        assertTrue(text(R.id.tvMore).matches("23:59:5\\d"));
        assertEquals(50, coins());
    }

    @Test
    public void ticketBonusGivesThreeTicketsOnceInFiveHours() {
        launch();
        // Card 5 adds three tickets, taking 3 to 6; a second tap shows the wait of five hours less
        // a few seconds, with the hour not zero-padded.
        tapCard(5);
        tapDialog(R.id.tvClose);
        assertEquals(6, tickets());
        assertEquals("+6", label(R.id.tvTicket));

        tapCard(5);
        assertTrue(text(R.id.tvMore).matches("4:59:5\\d"));
        assertEquals(6, tickets());
    }

    @Test
    public void watchedVideoGivesFiveCoinsAndRestartsTheServersDelay() {
        launch();
        // Card 0 pays 5 coins for a watched video and restarts the watch delay.
        tapCard(0);
        assertEquals("You earned 5 coins!", text(R.id.tvEarnCoin));
        tapDialog(R.id.tvClose);
        assertEquals(5, coins());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());

        // back on the screen a new video loads, but the delay has just restarted
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());
        tapCard(1);
        assertEquals(activity.getString(R.string.video_not_avaiable), text(R.id.tvDescription));
        assertEquals(5, coins());

        // the server's delay (2 min) is shorter than the default (3 min)
        AccountPrefs.putLongValue(AccountPrefs.TIME_WATCH_DELAY, new Date().getTime() - 150000, activity);
        // The last watch is now 150 s ago: past the server's 120 s but short of the default 180 s,
        // so the video plays only because the server's value is used.
        tapCard(1);
        tapDialog(R.id.tvClose);
        assertEquals(10, coins());
    }

    @Test
    public void payoutsTakeSevenThousandCoinsOrTellWhatIsMissing() {
        launch();
        tap(R.id.ivRedeem);
        // Opening payouts hides the redeem row; going back shows it again.
        assertEquals(View.GONE, activity.findViewById(R.id.llRedeem).getVisibility());
        RecyclerView payouts = activity.findViewById(R.id.rcvPayouts);
        assertEquals(5, payouts.getAdapter().getItemCount());
        // With 0 coins, a bank payout and a gift card payout each give their own failure text.
        tapRow(payouts, 1);
        assertEquals(activity.getString(R.string.withdraw_fail_card), text(R.id.tvDes));
        tapRow(payouts, 4);
        assertEquals(activity.getString(R.string.withdraw_fail_gift_card), text(R.id.tvDes));
        tapDialog(R.id.tvRate);
        assertEquals("market://details?id=guide.makemoney.scratchcashonline", startedUri());

        // Exactly 7000 coins pay for row 0, the $5 payout, and leave 0.
        AppUtil.setAmount(activity, 7000);
        tapRow(payouts, 0);
        assertEquals("Your $5 payout is on its way!", text(R.id.tvEarnCoin));
        assertEquals(0, coins());
        assertEquals("0 Coin", label(R.id.tvCoins));

        tap(R.id.ivBack);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRedeem).getVisibility());
        assertNull(activity.findViewById(R.id.rcvPayouts));
    }

    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void offersListTheServersAppsAndOpenTheirStorePages() {
        launch();
        waitFor(() -> AppUtil.getInstance().getAppLink().size() == 2);
        tap(R.id.ivOffer);
        ListView offers = activity.findViewById(R.id.lvOffers);
        // One row for each app link, in the server's order.
        assertEquals(2, offers.getChildCount());
        assertEquals("Word Puzzle", ((TextView) offers.getChildAt(1).findViewById(R.id.tvName)).getText());
        offers.getChildAt(1).findViewById(R.id.btScore).performClick();
        assertEquals("market://details?id=com.example.wordpuzzle", startedUri());
        tap(R.id.ivBack);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRedeem).getVisibility());

        // With no links, the retry view shows instead of the list.
        AppUtil.getInstance().setAppLink(new ArrayList<>());
        tap(R.id.ivOffer);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llOfferRetry).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lvOffers).getVisibility());
    }
}
