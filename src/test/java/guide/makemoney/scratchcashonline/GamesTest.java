/*
 * Plays the three games through the UI: the lucky wheel, the dice and the scratch cards. Each test
 * launches with the three tickets the app grants and opens a game from the carousel. It then
 * checks that a round costs one ticket, that the coin dialog shows the prize, and that closing the
 * dialog adds the prize to the stored coins. The wheel's slot is worked out from its private
 * angle, the dice total from the face classes found in the dice frames, and a card's prize from
 * the label under it, read before scratching.
 */
package guide.makemoney.scratchcashonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import guide.makemoney.scratchcashonline.games.view.luckyview.LuckyWheelView;
import guide.makemoney.scratchcashonline.util.AppUtil;

import in.myinnos.androidscratchcard.ScratchCard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GamesTest extends AppTest {
    /**
     * Coin labels of the 12 slices in slot order; slot i is the 30-degree slice drawn i slices
     * clockwise from the pointer.
     */
    private static final String[] WHEEL = {"5", "10", "15", "20", "25", "15", "35", "30", "10", "15", "20", "10"};
    /**
     * Looked up by face class name; position + 1 is the pip count, so DiceFive counts 5.
     */
    private static final List<String> FACES = Arrays.asList("DiceOne", "DiceTwo", "DiceThree", "DiceFour", "DiceFive", "DiceSix");
    private static final int[] CARDS = {R.id.scratchCard1, R.id.scratchCard2, R.id.scratchCard3, R.id.scratchCard4};
    private static final int[] COINS = {R.id.tvCoin1, R.id.tvCoin2, R.id.tvCoin3, R.id.tvCoin4};

    @Test
    public void spinTakesATicketAndOffersTheCoinsOfTheSlotItStopsOn() throws Exception {
        launch();
        // Card 2 opens the wheel; a spin costs one ticket, and a second tap while the wheel turns
        // costs nothing.
        tapCard(2);
        LuckyWheelView wheel = activity.findViewById(R.id.luckyWheel);
        tap(R.id.play);
        assertEquals(2, tickets());
        assertTrue(wheel.isRunning());
        tap(R.id.play);
        assertEquals(2, tickets());

        // Ten seconds of looper time lets the spin run all its frames and report its slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(wheel.isRunning());
        Field angle = LuckyWheelView.class.getDeclaredField("angle");
        angle.setAccessible(true);
        // slice i stands under the pointer once the wheel has turned 360 - i * 30 degrees
        int slot = Math.round((360 - angle.getFloat(wheel) % 360) / 30) % 12;
        assertEquals("You earned " + WHEEL[slot] + " coins!", text(R.id.tvEarnCoin));
        tapDialog(R.id.tvClose);
        assertEquals(Long.parseLong(WHEEL[slot]), coins());

        // Back returns to the carousel and removes the wheel screen's views.
        tap(R.id.ivBack);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rcvGames).getVisibility());
        assertNull(activity.findViewById(R.id.luckyWheel));
    }

    @Test
    public void gamesWithoutATicketShowTheNoTicketDialog() {
        launch();
        tapCard(2);
        // Tickets are set to zero after entering, because the wheel checks them on play; the dice
        // screen checks them on entry and does not open.
        AppUtil.setTicket(activity, 0);
        tap(R.id.play);
        assertEquals(activity.getString(R.string.no_ticket), text(R.id.tvDes));
        tapDialog(R.id.tvRate);
        // The dialog's rate button opens the app's own store page.
        assertEquals("market://details?id=guide.makemoney.scratchcashonline", startedUri());
        tap(R.id.ivBack);

        tapCard(4);
        assertEquals(activity.getString(R.string.no_ticket), text(R.id.tvDes));
        assertNull(activity.findViewById(R.id.bt_shake));
    }

    @Test
    public void diceRollTakesATicketAndOffersTheTotalOfItsFaces() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before launch, so the sensor manager already lists an accelerometer when the dice
        // screen starts.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        launch();
        tapCard(4);
        tap(R.id.bt_shake);
        assertEquals(2, tickets());
        int total = 0;
        // Sums the pips over both frames, five dice in all, so the total lies between 5 and 30.
        for (int frame : new int[]{R.id.dice_frame, R.id.dice_frame_second}) {
            ViewGroup dice = activity.findViewById(frame);
            for (int i = 0; i < dice.getChildCount(); i++) {
                total += FACES.indexOf(dice.getChildAt(i).getClass().getSimpleName()) + 1;
            }
        }
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.dice_frame)).getChildCount()
                + ((ViewGroup) activity.findViewById(R.id.dice_frame_second)).getChildCount());
        assertTrue(total >= 5 && total <= 30);
        assertEquals("You earned " + total + " coins!", text(R.id.tvEarnCoin));
        tapDialog(R.id.tvClose);
        assertEquals(total, coins());

        // a shake over the threshold rolls; a weaker one, or another within a second, does not
        shake(sensors, accelerometer, 12f);
        assertEquals(2, tickets());
        shake(sensors, accelerometer, 20f);
        assertEquals(1, tickets());
        shake(sensors, accelerometer, 20f);
        assertEquals(1, tickets());
    }

    private static void shake(SensorManager sensors, Sensor accelerometer, float z) {
        // Sends one reading with only the z axis set, then idles so the app can handle it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, z}).build());
        idle();
    }

    @Test
    public void scratchCardsTakeATicketRevealTheirCoinsAndStayScratched() {
        launch();
        // Entering the scratch screen costs a ticket at once, unlike the wheel.
        tapCard(3);
        assertEquals(2, tickets());
        long won = scratch(0);
        assertEquals(won, coins());
        assertEquals(View.GONE, activity.findViewById(CARDS[0]).getVisibility());

        // left and reopened, the scratched card stays so; the new entry takes a ticket
        tap(R.id.ivBack);
        tapCard(3);
        assertEquals(1, tickets());
        assertEquals(View.GONE, activity.findViewById(CARDS[0]).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(CARDS[1]).getVisibility());
        // The replay button stays hidden while any card is unscratched and shows once all four
        // are; a tap on it costs a ticket and brings all the cards back.
        assertEquals(View.GONE, activity.findViewById(R.id.ivPlay).getVisibility());

        for (int i = 1; i < 4; i++) {
            won += scratch(i);
        }
        assertEquals(won, coins());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPlay).getVisibility());
        tap(R.id.ivPlay);
        assertEquals(0, tickets());
        for (int card : CARDS) {
            assertEquals(View.VISIBLE, activity.findViewById(card).getVisibility());
        }
    }

    /**
     * Scratches card i all over and collects its coins; returns them.
     */
    private long scratch(int i) {
        // Read before scratching; the label "Good luck later!" means no prize and no dialog to
        // close.
        String hidden = label(COINS[i]);
        ScratchCard card = activity.findViewById(CARDS[i]);
        // A stroke over a quarter of the width does not clear the card; a full pass hides it.
        strokes(card, 0.25f);
        assertEquals(View.VISIBLE, card.getVisibility());
        strokes(card, 1f);
        assertEquals(View.GONE, card.getVisibility());
        if (hidden.equals("Good luck later!")) return 0;
        long coins = Long.parseLong(hidden.replace(" Coins", ""));
        assertEquals("You earned " + coins + " coins!", text(R.id.tvEarnCoin));
        tapDialog(R.id.tvClose);
        return coins;
    }

    /**
     * One stroke down the card's left part, share of its width, in lines across it.
     */
    private static void strokes(View card, float share) {
        long t = SystemClock.uptimeMillis();
        List<MotionEvent> events = new ArrayList<>();
        events.add(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Steps are an eighth of the width and height; for share 0.25 the x values are 0, w/8 and
        // w/4, repeated on rows at eighths of the height.
        for (float y = 0; y <= card.getHeight(); y += card.getHeight() / 8f) {
            for (float x = 0; x <= card.getWidth() * share; x += card.getWidth() / 8f) {
                events.add(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        events.add(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // All events share one timestamp and go straight to the card.
        for (MotionEvent event : events) {
            card.dispatchTouchEvent(event);
        }
        idle();
    }
}
