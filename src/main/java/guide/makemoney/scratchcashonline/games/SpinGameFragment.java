/*
 * Runs a prize wheel of twelve coin amounts that spends one ticket per spin and credits the amount
 * where the wheel stops. afterView fills the wheel and gives it a random round count. clickPlay
 * checks tickets and starts a spin toward a random target index. The LuckyWheelView selection
 * callback then maps the reported index back into data and offers the amount in a dialog whose
 * callback posts it to the balance. Views and clicks are wired through ButterKnife, and the host
 * activity must implement CustomActionEvent.
 */
package guide.makemoney.scratchcashonline.games;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import guide.makemoney.scratchcashonline.MainViewModel;
import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.base.BaseFragment;
import guide.makemoney.scratchcashonline.games.view.luckyview.LuckyWheelView;
import guide.makemoney.scratchcashonline.games.view.luckyview.model.LuckyItem;
import guide.makemoney.scratchcashonline.payout.CustomActionEvent;
import guide.makemoney.scratchcashonline.util.AppUtil;
import guide.makemoney.scratchcashonline.util.DialogUtil;
import guide.makemoney.scratchcashonline.util.StartAppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpinGameFragment extends BaseFragment {
    @BindView(R.id.luckyWheel)
    LuckyWheelView luckyWheel;
    /**
     * Wheel segments in display order; each text must parse as a long, since the selection
     * callback credits Long.parseLong of it.
     */
    List<LuckyItem> data = new ArrayList<>();
    CustomActionEvent event;
    MainViewModel mainViewModel;

    @Override
    public int getLayout() {
        return R.layout.fragment_roulete;
    }

    @Override
    public void afterView() {
        // Same activity-scoped view model as DiceGameFragment, so both games post to one ticket
        // value.
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        luckyWheel();
    }

    private void luckyWheel() {
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "5";
        luckyItem1.icon = R.drawable.test1;
        luckyItem1.color = 0xFFFFF3E0;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "10";
        luckyItem2.icon = R.drawable.test2;
        luckyItem2.color = 0xFFFFE0B2;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "15";
        luckyItem3.icon = R.drawable.test3;
        luckyItem3.color = 0xFFFFCC80;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "20";
        luckyItem4.icon = R.drawable.test4;
        luckyItem4.color = 0xFFFFF3E0;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "25";
        luckyItem5.icon = R.drawable.test5;
        luckyItem5.color = 0xFFFFE0B2;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "15";
        luckyItem6.icon = R.drawable.test6;
        luckyItem6.color = 0xFFFFCC80;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "35";
        luckyItem7.icon = R.drawable.test7;
        luckyItem7.color = 0xFFFFF3E0;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "30";
        luckyItem8.icon = R.drawable.test8;
        luckyItem8.color = 0xFFFFE0B2;
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = "10";
        luckyItem9.icon = R.drawable.test9;
        luckyItem9.color = 0xFFFFCC80;
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = "15";
        luckyItem10.icon = R.drawable.test10;
        luckyItem10.color = 0xFFFFE0B2;
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.text = "20";
        luckyItem11.icon = R.drawable.test11;
        luckyItem11.color = 0xFFFFE0B2;
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.text = "10";
        luckyItem12.icon = R.drawable.test12;
        luckyItem12.color = 0xFFFFE0B2;
        data.add(luckyItem12);


        // All twelve items are added before setData; the wheel also gets a round count from 5 to
        // 11 and the selection listener.
        luckyWheel.setData(data);
        luckyWheel.setRound(getRandomRound());
        luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                Log.e("@@@", "Index:" + index);
                // Any index above 0 is read as one-based: a reported 3 reads data.get(2), the "15"
                // segment, while 0 and 1 both read the first, "5".
                if (index != 0) index = index - 1;
                LuckyItem item = data.get(index);
                // Skipped once the fragment is detached, since getActivity() is then null.
                if (item != null && item.text != null && getActivity() != null) {
                    // For the "35" segment this credits 35 through postBalance once the dialog
                    // callback runs.
                    long dataAdded = Long.parseLong(item.text);
                    DialogUtil.getInstance().showDialogOk(getActivity(), dataAdded, R.string.earn_coin,
                            context -> AppUtil.postBalance(dataAdded, getActivity()));
                }
            }
        });
    }

    @OnClick(R.id.play)
    void clickPlay() {
        // The interstitial is requested before the running check, so a tap during a spin still
        // makes the call but starts nothing.
        StartAppUtil.showCustomInter(getActivity());
        if (luckyWheel.isRunning()) return;
        long ticket = AppUtil.getAmountTicket(getActivity());
        // Any count of zero or below shows the no-ticket dialog.
        if (ticket > 0) {
            mainViewModel.ticket.postValue(-1L);
            int index = getRandomIndex();
            luckyWheel.startLuckyWheelWithTargetIndex(index);
        } else {
            DialogUtil.showDialogPayoutFail(getActivity(), R.string.no_ticket);
        }
    }

    private int getRandomIndex() {
        Random rand = new Random();
        // With twelve items this returns 0 to 10; a list of fewer than two items would throw,
        // since nextInt needs a positive bound.
        return rand.nextInt(data.size() - 1);
    }

    private int getRandomRound() {
        Random rand = new Random();
        // nextInt(7) is 0 to 6, so the wheel turns 5 to 11 rounds.
        return rand.nextInt(7) + 5;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement CustomActionEvent, or attaching throws a
            // ClassCastException with an extended message.
            event = (CustomActionEvent) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    e.getMessage() + " not implement CustomActionEvent");
        }
    }

    @OnClick(R.id.ivBack)
    void clickBack() {
        // closeRedeem goes to the host before the fragment removes itself.
        event.closeRedeem();
        getActivity().getSupportFragmentManager().beginTransaction().
                remove(this).commit();
    }

    @Override
    public void destroyView() {

    }
}
