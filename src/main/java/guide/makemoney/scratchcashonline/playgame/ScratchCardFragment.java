/*
 * Runs a four-card scratch game screen. Each card gets a random coin value, and uncovering more
 * than half of it settles the card: any coins are credited and the card is marked in the map held
 * by ScratchCardViewModel. checkFinishGame saves that map through AppUtil after every change. On
 * entry, afterView loads the stored map, draws the cards and hides the ones already marked, so a
 * game resumes where it left off. Once all four are marked, the dashboard gives way to the play
 * button, and clickPlay starts a new instance with an empty map if AppUtil reports tickets left.
 */
package guide.makemoney.scratchcashonline.playgame;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import guide.makemoney.scratchcashonline.MainViewModel;
import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.base.BaseFragment;
import guide.makemoney.scratchcashonline.payout.CustomActionEvent;
import guide.makemoney.scratchcashonline.util.AppUtil;
import guide.makemoney.scratchcashonline.util.DialogUtil;
import guide.makemoney.scratchcashonline.util.NavigationUtil;
import guide.makemoney.scratchcashonline.util.StartAppUtil;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.Map;

public class ScratchCardFragment extends BaseFragment {

    @BindView(R.id.scratchCard1)
    ScratchCard scratchCard1;
    @BindView(R.id.tvCoin1)
    TextView tvCoin1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.scratchCard2)
    ScratchCard scratchCard2;

    @BindView(R.id.tvCoin2)
    TextView tvCoin2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.scratchCard3)
    ScratchCard scratchCard3;

    @BindView(R.id.tvCoin3)
    TextView tvCoin3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.scratchCard4)
    ScratchCard scratchCard4;

    @BindView(R.id.tvCoin4)
    TextView tvCoin4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.llDashBoard)
    LinearLayout llDashBoard;
    /**
     * The host activity, cast in onAttach and used by clickBack.
     */
    CustomActionEvent event;

    MainViewModel mainViewModel;

    /**
     * Comes from the activity, so its game map outlives this fragment and is shared with the
     * instance that clickPlay starts.
     */
    ScratchCardViewModel scratchCardViewModel;

    @Override
    public int getLayout() {
        return R.layout.fragment_scratch;
    }

    @Override
    public void afterView() {
        // Both view models are taken from the activity. initData then swaps in the stored map
        // before anything reads it.
        scratchCardViewModel = ViewModelProviders.of(getActivity()).get(ScratchCardViewModel.class);
        scratchCardViewModel.initData(getActivity());
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        // Runs before the cards are drawn, so the play button and dashboard match the stored
        // state; it also writes that state back.
        checkFinishGame();
        AppUtil.postTitle("Play Game", getActivity());
        showScratchCard(tvCoin1, scratchCard1, iv1, "1");
        showScratchCard(tvCoin2, scratchCard2, iv2, "2");
        showScratchCard(tvCoin3, scratchCard3, iv3, "3");
        showScratchCard(tvCoin4, scratchCard4, iv4, "4");
        // Must come after the showScratchCard calls so that cards already scratched stay hidden
        // even though new coin values were just drawn.
        revertData();
    }

    /**
     * For each entry that is true, shows the card's image and hides its coin text and scratch
     * layer. False or null entries, and keys other than "1" to "4", leave the card as
     * showScratchCard set it. An empty map returns at once.
     */
    private void revertData() {
        Map<String, Boolean> game = scratchCardViewModel.game;
        if (game.size() == 0) {
            return;
        }
        for (String key : game.keySet()) {
            Boolean aBoolean = game.get(key);
            if (aBoolean != null && aBoolean) {
                if (key.equalsIgnoreCase("1")) {
                    iv1.setVisibility(View.VISIBLE);
                    tvCoin1.setVisibility(View.GONE);
                    scratchCard1.setVisibility(View.GONE);
                } else if (key.equalsIgnoreCase("2")) {
                    iv2.setVisibility(View.VISIBLE);
                    tvCoin2.setVisibility(View.GONE);
                    scratchCard2.setVisibility(View.GONE);
                } else if (key.equalsIgnoreCase("3")) {
                    iv3.setVisibility(View.VISIBLE);
                    tvCoin3.setVisibility(View.GONE);
                    scratchCard3.setVisibility(View.GONE);
                } else if (key.equalsIgnoreCase("4")) {
                    iv4.setVisibility(View.VISIBLE);
                    tvCoin4.setVisibility(View.GONE);
                    scratchCard4.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void destroyView() {

    }

    /**
     * Draws the card's value and registers a listener that settles the card once more than half of
     * it is uncovered. The value is drawn fresh on every call, so a resumed game gets new values
     * for unscratched cards.
     */
    void showScratchCard(TextView tvCoin, ScratchCard scratchCard, ImageView iv, String key) {
        // Math.random() lies in [0, 1), so coin is 0 to 7; for example 0.93 * 8 = 7.44 truncates
        // to 7 coins.
        long coin = (long) (Math.random() * 8);
        tvCoin.setText(coin == 0 ? "Good luck later!" : coin + " Coins");
        scratchCard.setOnScratchListener((scratchCard1, visiblePercent) -> {
            if (visiblePercent > 0.5) {
                StartAppUtil.showCustomInter(getActivity());
                scratchCard1.setVisibility(View.GONE);
                // On a win, the image replaces the coin text at once, but the balance is posted
                // and the card marked only inside the dialog callback. A zero draw is marked
                // immediately, and its text stays visible.
                if (coin > 0) {
                    DialogUtil.getInstance().showDialogOk(getActivity(), coin, R.string.earn_coin,
                            dialog -> {
                                AppUtil.postBalance(coin, getActivity());
                                scratchCardViewModel.game.put(key, true);
                                checkFinishGame();
                            });
                    iv.setVisibility(View.VISIBLE);
                    tvCoin.setVisibility(View.GONE);
                } else {
                    scratchCardViewModel.game.put(key, true);
                    checkFinishGame();
                }
            }
        });
    }

    /**
     * Saves the map on every call, so each card is stored as soon as it is marked.
     */
    private void checkFinishGame() {
        boolean gameNotFinished = scratchCardViewModel.isGameNotFinished();
        // Exactly one of the play button and the dashboard is visible at a time.
        ivPlay.setVisibility(gameNotFinished ? View.GONE : View.VISIBLE);
        llDashBoard.setVisibility(gameNotFinished ? View.VISIBLE : View.GONE);
        AppUtil.getInstance().setOpenScratchGame(scratchCardViewModel.game, getActivity());
    }


    @OnClick(R.id.ivPlay)
    void clickPlay() {
        StartAppUtil.showCustomInter(getActivity());
        if (AppUtil.getAmountTicket(getActivity()) > 0) {
            // resetGame only swaps in an empty map in memory, and the new fragment's initData
            // replaces the map with whatever getOpenScratchGame returns, so the empty map is
            // stored first.
            scratchCardViewModel.resetGame();
            AppUtil.getInstance().setOpenScratchGame(scratchCardViewModel.game, getActivity());
            mainViewModel.ticket.postValue(-1L);
            NavigationUtil.startFragment(new ScratchCardFragment(), R.id.frameLayout2, getActivity(), true);
        } else {
            DialogUtil.showDialogPayoutFail(getActivity(), R.string.no_ticket);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CustomActionEvent; otherwise attaching fails with a
        // ClassCastException whose message says so.
        try {
            event = (CustomActionEvent) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(e.getMessage() + " not implement CustomActionEvent");
        }
    }

    @OnClick(R.id.ivBack)
    void clickBack() {
        event.closeRedeem();
        // Notifies the host first, then removes only this fragment.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }


}
