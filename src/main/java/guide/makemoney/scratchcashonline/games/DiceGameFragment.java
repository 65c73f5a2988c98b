/*
 * Runs a five-dice game that spends one ticket per roll and credits the sum of the faces. A roll
 * starts from the shake button or from an accelerometer reading whose magnitude minus gravity tops
 * a threshold, with shake-triggered rolls at most once a second. Both paths go through shakeEvent,
 * which checks the ticket count before rollAndShowDice clears the two dice rows and setDice draws
 * fresh face views over the five buttons. oldResults holds each die's current face and is what the
 * payout sums, while isLocked keeps a die's face across rolls. The sensor listener is registered
 * only between onResume and onPause, and the host activity must implement CustomActionEvent.
 */
package guide.makemoney.scratchcashonline.games;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

import guide.makemoney.scratchcashonline.MainViewModel;
import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.games.view.diceview.DiceFive;
import guide.makemoney.scratchcashonline.games.view.diceview.DiceFour;
import guide.makemoney.scratchcashonline.games.view.diceview.DiceOne;
import guide.makemoney.scratchcashonline.games.view.diceview.DiceSix;
import guide.makemoney.scratchcashonline.games.view.diceview.DiceThree;
import guide.makemoney.scratchcashonline.games.view.diceview.DiceTwo;
import guide.makemoney.scratchcashonline.payout.CustomActionEvent;
import guide.makemoney.scratchcashonline.util.AppUtil;
import guide.makemoney.scratchcashonline.util.DialogUtil;
import guide.makemoney.scratchcashonline.util.StartAppUtil;

import java.security.SecureRandom;

public class DiceGameFragment extends Fragment implements SensorEventListener {

    View view;
    CustomActionEvent event;
    SensorManager sensorMgr;
    Sensor sensor;
    MainViewModel mainViewModel;
    private static final int MIN_TIME_BETWEEN_SHAKES_MILLISECS = 1000;

    /**
     * Time in milliseconds of the last reading that triggered a roll; it starts at 0, so the first
     * strong enough reading always passes the one-second gap check.
     */
    private long mLastShakeTime;
    /**
     * oldResults holds the face shown on each of the five dice, is seeded 1 to 5, and is
     * overwritten for each unlocked die in rollDice; backResults receives a copy of oldResults at
     * the start of each roll, so it keeps the faces from before that roll.
     */
    private int[] oldResults, backResults;
    /**
     * Pixel size of each die button and the dot size passed to the face views, both set through
     * setSizes from the display width.
     */
    private int diceSize;
    private float dotWidth;
    /**
     * Compared against the acceleration magnitude with gravity subtracted, not against any single
     * axis.
     */
    private static final float SHAKE_THRESHOLD = 3.25f; // m/S**2

    /**
     * One flag per die: a locked die keeps its oldResults face and skips the flash animation, and
     * when all five are set the next roll ends the round instead.
     */
    private boolean[] isLocked;
    Button rollDiceButton;
    RelativeLayout diceContainer, diceRowTwo;
    Activity mActivity;
    /**
     * The five die buttons in fixed order; indices 0 to 2 go in the first row and 3 and 4 in the
     * second, and each index lines up with oldResults and isLocked.
     */
    private Button[] dice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dice, container, false);
        mActivity = getActivity();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        // Dots are a fortieth and dice a quarter of the screen width: on a 1080-pixel display that
        // gives a dot width of 27 and a die size of 270.
        int width = display.getWidth() / 40;
        setSizes(width, display.getWidth() / 4);
        sensorMgr = (SensorManager) mActivity
                .getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Scoped to the host activity, so this is the same view model instance SpinGameFragment
        // obtains, and both post to one ticket value.
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        dice = new Button[5];
        dice[0] = view.findViewById(R.id.button_dice_one);
        dice[1] = view.findViewById(R.id.button_dice_two);
        dice[2] = view.findViewById(R.id.button_dice_three);
        dice[3] = view.findViewById(R.id.button_dice_four);
        dice[4] = view.findViewById(R.id.button_dice_five);

        for (int i = 0; i < dice.length; i++) {
            dice[i].setWidth(diceSize);
            dice[i].setHeight(diceSize);
        }
        isLocked = new boolean[5];
        for (int i = 0; i < isLocked.length; i++) {
            isLocked[i] = false;
        }
        // Buttons stay invisible while the first faces are drawn, then switch to the die
        // background below.
        for (int i = 0; i < dice.length; i++)
            dice[i].setBackground(
                    getResources().getDrawable(R.drawable.invisible_button));
        oldResults = new int[]{1, 2, 3, 4, 5};
        backResults = new int[]{1, 2, 3, 4, 5};

        diceContainer = view.findViewById(R.id.dice_frame);
        diceRowTwo = view.findViewById(R.id.dice_frame_second);
        rollDiceButton = view.findViewById(R.id.bt_shake);
        rollDiceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shakeEvent();
            }
        });
        // Draws an opening roll without spending a ticket or offering a payout; every die is
        // unlocked here, so rollDice replaces all five seeded values in oldResults before any
        // total is taken.
        setDice(view, rollDice(5), false);

        for (int i = 0; i < dice.length; i++)
            dice[i].setBackground(getResources().getDrawable(R.drawable.dice));

        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the host through CustomActionEvent before the fragment removes itself.
                event.closeRedeem();
                backScreen();
            }
        });
        return view;
    }

    /**
     * Shows an interstitial through StartAppUtil, then removes this fragment through the
     * activity's fragment manager.
     */
    public void backScreen() {
        StartAppUtil.showCustomInter(getActivity());
        getActivity().getSupportFragmentManager().beginTransaction().
                remove(this).commit();
    }

    private void shakeEvent() {
        // The interstitial is requested on every attempt, before the ticket check, so it runs even
        // when no ticket is left.
        StartAppUtil.showCustomInter(getActivity());
        long ticket = AppUtil.getAmountTicket(getActivity());
        // A roll needs at least one ticket, and -1L is posted to the shared ticket value before
        // the dice change; with mActivity null nothing happens.
        if (ticket > 0 && mActivity != null) {
            mainViewModel.ticket.postValue(-1L);
            rollAndShowDice(view);
        } else if (ticket == 0 && mActivity != null) {
            DialogUtil.showDialogPayoutFail(getActivity(), R.string.no_ticket);
        }
    }

    private void rollAndShowDice(View view) {
        // When every die is locked no roll happens: all dice get the final background, the button
        // turns into the new-round button, and every lock is released, so the next roll starts
        // with nothing held.
        if (allTrue(isLocked)) {
            for (int i = 0; i < dice.length; i++) {
                dice[i]
                        .setBackground(getResources().getDrawable(R.drawable.dice_final));
            }
            rollDiceButton.setText(getString(R.string.new_round_button));
            for (int i = 0; i < isLocked.length; i++) {
                isLocked[i] = false;
            }
            return;
        }
        // setDice only adds views, so the old faces are removed first; without this the new faces
        // would stack on top of the previous ones.
        if (diceContainer.getChildCount() > 0) {
            diceContainer.removeAllViews();
        }
        if (diceRowTwo.getChildCount() > 0) {
            diceRowTwo.removeAllViews();
        }
        // Call the Roll Dice Function
        setDice(view, rollDice(5), true);
        for (int i = 0; i < dice.length; i++)
            dice[i].setBackground(getResources().getDrawable(R.drawable.dice));
        // Only the dice that were rerolled fade in.
        flashResult(view);
    }

    /**
     * results needs at least five entries. With showResult set, the total of all five oldResults,
     * locked dice included, is offered, and the balance is posted from the dialog callback, or set
     * at once when the dialog can't be shown.
     */
    public void setDice(View view, int[] results, boolean showResult) {
        // Looks up the two row layouts from the passed view, using the same ids held in
        // diceContainer and diceRowTwo.
        RelativeLayout rl = view.findViewById(R.id.dice_frame);
        RelativeLayout rlow = view.findViewById(R.id.dice_frame_second);
        for (int i = 0; i < 3; i++) {
            rl.addView(displayResults(view, results[i], dice[i]));
        }
        for (int i = 3; i < dice.length; i++)
            rlow.addView(displayResults(view, results[i], dice[i]));
        // With mActivity null the dice are still drawn, but nothing is offered or credited.
        if (showResult && mActivity != null) {
            // Sums oldResults rather than results; the two agree because rollDice writes each new
            // face into oldResults and gives locked dice their oldResults value.
            int total = total();
            // When the dialog can't be shown, the dice still appear and the total is credited now.
            try {
                DialogUtil.getInstance().showDialogOk(getActivity(), total, R.string.earn_coin,
                        context -> AppUtil.postBalance(total, getActivity()));
            } catch (Exception ex) {
                AppUtil.getInstance().updateBalance(total, (FragmentActivity) mActivity);
            }
        }
    }

    public View displayResults(View screen, int roll, Button dice) {
        // A roll outside 1 to 6 falls through the switch and returns this blank view.
        View dieScreen = new View(mActivity);
        // Each face class gets the button it is drawn over and the dot width from setSizes.
        switch (roll) {
            case 1:
                dieScreen = new DiceOne(mActivity, dice, dotWidth);
                break;
            case 2:
                dieScreen = new DiceTwo(mActivity, dice, dotWidth);
                break;
            case 3:
                dieScreen = new DiceThree(mActivity, dice, dotWidth);
                break;
            case 4:
                dieScreen = new DiceFour(mActivity, dice, dotWidth);
                break;
            case 5:
                dieScreen = new DiceFive(mActivity, dice, dotWidth);
                break;
            case 6:
                dieScreen = new DiceSix(mActivity, dice, dotWidth);
                break;
        }
        return dieScreen;
    }

    /**
     * Adds the five entries of oldResults: faces 3, 5, 1, 6 and 2 give 17, and the range is 5 to
     * 30 since each face is 1 to 6.
     */
    private int total() {
        /*
         * This section of the activity code is for counting the number of
		 * points for each Dice Roll
		 */
        int total = 0;
        for (int counter = 0; counter < oldResults.length; counter++) {
            total = total + oldResults[counter];
        }
        return total;
    }

    public int[] rollDice(int howMany) {

        // Snapshots the previous faces into backResults before any die changes; this copy is
        // always five entries, whatever howMany is.
        for (int i = 0; i < 5; i++) {
            backResults[i] = oldResults[i];
        }

        // howMany cannot exceed isLocked.length, which is five, or the lock lookup throws
        // ArrayIndexOutOfBoundsException.
        int[] results = new int[howMany];
        // Begin Loop to roll the dice.
        for (int counter = 0; counter < results.length; counter++) {
            // If die is marked as locked, assign to dice Array
            if (isLocked[counter]) {
                results[counter] = oldResults[counter];
            } else {
                // Roll the dice by using random numbers
                SecureRandom rand = new SecureRandom();
                // nextInt(6) yields 0 to 5, so each die lands on 1 to 6, and storing it in
                // oldResults is what lets total and later locked rolls see it.
                results[counter] = rand.nextInt(6) + 1;
                oldResults[counter] = results[counter];
            }
        }
        // It returns the new assigned integer to the dice Array.
        return results;
    }

    public void flashResult(View view) {
        // Fades from fully transparent to opaque over one second after a 20 ms delay; one
        // Animation instance is started on every unlocked die, so they fade together.
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setStartOffset(20);
        alphaAnimation.setRepeatMode(Animation.REVERSE);

        for (int i = 0; i < dice.length; i++) {
            if (!isLocked[i]) {
                dice[i].startAnimation(alphaAnimation);
            }
        }
    }

    /**
     * Returns false at the first false entry, so an empty array yields true.
     */
    public static boolean allTrue(boolean[] array) {
        for (boolean b : array)
            if (!b)
                return false;
        return true;
    }

    /**
     * dotSize reaches the face views as dotWidth; viewSize becomes the width and height of each
     * die button.
     */
    public void setSizes(float dotSize, int viewSize) {
        dotWidth = dotSize;
        diceSize = viewSize;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no implementation
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // get accelerometer sensor event
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long curTime = System.currentTimeMillis();
            // only allow one update every 1000ms.
            if ((curTime - mLastShakeTime) > MIN_TIME_BETWEEN_SHAKES_MILLISECS) {

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // Magnitude of the acceleration vector minus standard gravity, so a device at rest
                // reads about 0; for example, a reading of (0, 0, 13.5) gives 13.5 - 9.81 = 3.69,
                // which is above the 3.25 threshold.
                double acc = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)
                        + Math.pow(z, 2)) - SensorManager.GRAVITY_EARTH;
                Log.d("Dice", "Acceleration is " + acc + "m/s^2");

                if (acc > SHAKE_THRESHOLD) {
                    // The time is updated only on a qualifying shake, so weak readings never push
                    // back the one-second window.
                    mLastShakeTime = curTime;
                    shakeEvent();

                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening starts on resume and stops in onPause, so shakes are ignored while the
        // fragment is not in the foreground.
        sensorMgr.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        sensorMgr.unregisterListener(this, sensor);
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement CustomActionEvent; otherwise attaching fails with a
            // ClassCastException whose message gets this note appended.
            event = (CustomActionEvent) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    e.getMessage() + " not implement CustomActionEvent");
        }
    }
}
