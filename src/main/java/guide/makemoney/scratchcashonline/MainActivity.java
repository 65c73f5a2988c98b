/*
 * Runs the home screen of a reward app: it shows coin and ticket counts, offers a carousel of
 * games, videos and bonuses, and routes each choice to a game fragment, a timed bonus or a
 * rewarded video. Coin and ticket changes travel as deltas through MainViewModel's LiveData, whose
 * observers update the labels and hand the delta to AppUtil. At setup, getAppData fetches the
 * app's settings, and once they arrive setupAds builds the banner and interstitial for the stored
 * ad type, which showInterAds then reuses before most actions. AdColony is configured in
 * afterView, while onResume and onExpiring request the interstitial that watchRewardedVideo later
 * shows.
 */
package guide.makemoney.scratchcashonline;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.Gson;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import guide.makemoney.scratchcashonline.base.BaseActivity;
import guide.makemoney.scratchcashonline.games.DiceGameFragment;
import guide.makemoney.scratchcashonline.games.SpinGameFragment;
import guide.makemoney.scratchcashonline.games.view.luckyview.model.Item;
import guide.makemoney.scratchcashonline.home.TypeAction;
import guide.makemoney.scratchcashonline.model.App;
import guide.makemoney.scratchcashonline.model.TypeAds;
import guide.makemoney.scratchcashonline.model.TypeAdsDTO;
import guide.makemoney.scratchcashonline.offer.OfferFragment;
import guide.makemoney.scratchcashonline.payout.CustomActionEvent;
import guide.makemoney.scratchcashonline.payout.PayoutFragment;
import guide.makemoney.scratchcashonline.playgame.ScratchCardFragment;
import guide.makemoney.scratchcashonline.rest.ServiceBuilder;
import guide.makemoney.scratchcashonline.util.AccountPrefs;
import guide.makemoney.scratchcashonline.util.AppUtil;
import guide.makemoney.scratchcashonline.util.DialogAction;
import guide.makemoney.scratchcashonline.util.DialogUtil;
import guide.makemoney.scratchcashonline.util.GaMod;
import guide.makemoney.scratchcashonline.util.NavigationUtil;
import guide.makemoney.scratchcashonline.util.StartAppUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CustomActionEvent so the carousel's buttons start games, videos and bonuses here;
 * closeRedeem restores the views that the game, redeem and offer actions hide.
 */
public class MainActivity extends BaseActivity implements CustomActionEvent {
    MainViewModel mainViewModel;

    /**
     * Request code that tags the permission prompt from verifyStoragePermissions; read and write
     * are asked for together.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * These view fields are assigned from the layout ids by MainActivity_ViewBinding.
     */
    @BindView(R.id.tvCoins)
    TextView tvCoins;

    /**
     * Hidden while the payout or offer fragment is shown and made visible again by closeRedeem.
     */
    @BindView(R.id.llRedeem)
    RelativeLayout llRedeem;

    @BindView(R.id.rcvGames)
    DiscreteScrollView rcvGames;

    @BindView(R.id.tvTicket)
    TextView tvTicket;

    /**
     * Shown while an AdColony interstitial request is pending or an ad is open, and hidden by the
     * listener's fill, no-fill and close callbacks.
     */
    @BindView(R.id.progress)
    ProgressBar progressBar;


    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Order of setup: seed first-run tickets, fill the labels and attach the observers, start the
     * remote fetches, configure AdColony, then build the carousel.
     */
    @Override
    protected void afterView(Bundle savedInstanceState) {

        /* first start */
        if (AccountPrefs.getIntValue(AppUtil.FIRST_BONUS_SPIN, this, 0) == 0) {
            AppUtil.setTicket(this, 3);
            AccountPrefs.putIntValue(AppUtil.FIRST_BONUS_SPIN, 1, this);
        }

        long v = AppUtil.getAmount(this);
        // Plural only above one: 0 gives "0 Coin", 1 gives "1 Coin", 2 gives "2 Coins".
        tvCoins.setText(v > 1 ? v + " Coins" : v + " Coin");
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // Posted values are deltas, and the label adds the delta to the stored amount read before
        // updateBalance is called; with 100 stored and 50 posted it shows "150 Coins", and a null
        // value shows " 0 Coin".
        mainViewModel.balance.observe(this, aLong -> {
            long v1 = AppUtil.getAmount(MainActivity.this);
            tvCoins.setText(aLong != null ? v1 + aLong + (v1 + aLong > 1 ? " Coins" : " Coin") : " 0 Coin");
            AppUtil.getInstance().updateBalance(aLong, MainActivity.this);
        });

        long ticket = AppUtil.getAmountTicket(this);
        tvTicket.setText(ticket > 0 ? "+" + ticket : "0");
        // Null ticket values are ignored; with 2 stored and -1 posted the label reads "+1".
        mainViewModel.ticket.observe(this, aLong -> {
            if (aLong != null) {
                long v1 = AppUtil.getAmountTicket(MainActivity.this);
                tvTicket.setText("+" + (v1 + aLong));
                AppUtil.getInstance().updateTicket(aLong, MainActivity.this);
            }
        });

        // Any exception thrown while starting the two requests is swallowed so the rest of setup
        // still runs.
        try {
            // Ads are not built here; setupAds runs from this request's response.
            getAppData();
            if (AppUtil.isOnline(this)) {
                // The link list is stored only when the body is non-null; a failed call is just
                // logged.
                ServiceBuilder.getService().getAppLink(getPackageName()).enqueue(new Callback<List<App>>() {
                    @Override
                    public void onResponse(Call<List<App>> call, Response<List<App>> response) {
                        List<App> app = response.body();
                        if (app != null) {
                            AppUtil.getInstance().setAppLink(app);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<App>> call, Throwable t) {
                        Log.e("MyActivity", "loi roi--------");
                    }
                });
            }
        } catch (Exception ex) {
        }
        initVideoAds();

        // Six entries, each tied to the TypeAction that MainAdapter turns into a CustomActionEvent
        // call.
        List<Item> data = new ArrayList<Item>();
        data.add(new Item(R.drawable.video1, "Spin to Win", "WATCH VIDEO", TypeAction.WATCH_VIDEO));
        data.add(new Item(R.drawable.video3, "Spin to Win", "GREAT VIDEO", TypeAction.WATCH_VIDEO));
        data.add(new Item(R.drawable.spin1, "Spin to Win", "PLAY GAME", TypeAction.SPIN_GAME));
        data.add(new Item(R.drawable.scratch1, "Scratch Card", "PLAY GAME", TypeAction.SCRATCH_GAME));
        data.add(new Item(R.drawable.dice1, "Dice Lucky", "PLAY GAME", TypeAction.DICE_GAME));
        data.add(new Item(R.drawable.ticket_bonus, "Ticket Bonus", "Ticket Bonus", TypeAction.TICKET_BONUS));
        MainAdapter adapter = new MainAdapter(data, this, this);
        rcvGames.setAdapter(adapter);
        // The centred card is drawn at full size and the others shrink to 95%, scaled about their
        // bottom centre.
        rcvGames.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.95f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        // Opens on index 1, the second video entry, rather than the first card.
        rcvGames.scrollToPosition(1);
        // Each time the centred card changes it is made fully opaque and every other attached card
        // is dimmed.
        rcvGames.addOnItemChangedListener((holder, position) -> {
            holder.itemView.setAlpha(1);
            onViewBlur(adapter.getItemCount(), position);
        });
    }

    /**
     * Ad settings read by setupAds; while this is null, showInterAds does nothing.
     */
    TypeAdsDTO typeAdsDTO;

    /**
     * Called only from getAppData's response, after the fetched settings are stored, so it reads
     * whatever AppUtil holds at that point.
     */
    private void setupAds() {
        try {
            verifyStoragePermissions(this);
            RelativeLayout adContainer = findViewById(R.id.adContainer);
            typeAdsDTO = AppUtil.getInstance().getTypeAdsDTO(this);
            if (typeAdsDTO != null) {
                // The type string is compared case-insensitively with each TypeAds name; a type
                // matching neither branch adds no ads.
                if (typeAdsDTO.getType().equalsIgnoreCase(TypeAds.GAMOD.toString())) {
                    PublisherAdView banner = new PublisherAdView(this);
                    banner.setAdSizes(AdSize.BANNER);
                    banner.setAdUnitId(typeAdsDTO.getData().getGamod_banner());
                    adContainer.addView(banner);
                    PublisherAdRequest request = new PublisherAdRequest.Builder().build();
                    banner.loadAd(request);

                    // The interstitial is created and then shown at once, so the first one appears
                    // as soon as the settings arrive.
                    GaMod.getInstance(this).createAds();
                    showInterAds();
                }

                if (typeAdsDTO.getType().equalsIgnoreCase(TypeAds.START_APP.toString())) {
                    // StartApp needs the app id from the fetched settings before the banner is
                    // created; its splash is turned off.
                    StartAppSDK.init(this, typeAdsDTO.getData().getStartapp_appId(), true);
                    StartAppAd.disableSplash();
                    Banner banner = new Banner(this);
                    adContainer.addView(banner, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (Exception ex) {
            // Any failure while building ads is only logged, leaving the container empty.
            Log.d("---------", "ads load fail");
        }
    }

    private void showInterAds() {
        if (typeAdsDTO == null) return;
        if (typeAdsDTO.getType().equalsIgnoreCase(TypeAds.GAMOD.toString())) {
            GaMod.getInstance(this).showAdsInterstitial();
        } else if (typeAdsDTO.getType().equalsIgnoreCase(TypeAds.START_APP.toString())) {
            StartAppUtil.showAdsInterstitial(this);
        }
    }

    /**
     * Sets every attached card except the one at position to half alpha.
     */
    private void onViewBlur(int count, int position) {
        for (int i = 0; i < count; i++) {
            if (i != position) {
                // getViewHolder returns null for positions with no attached view, and those are
                // skipped; onBindViewHolder resets alpha to 1 when such a card is bound later.
                if (rcvGames.getViewHolder(i) != null) {
                    rcvGames.getViewHolder(i).itemView.setAlpha(0.5f);
                }
            }
        }
    }

    /**
     * Only the write permission is checked, but when it is missing both storage permissions are
     * requested under code 1.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Lets go of the interstitial holder, which keeps this activity; a new start makes another.
     */
    @Override
    protected void onDestroy() {
        GaMod.gamod = null;
        super.onDestroy();
    }

    /**
     * Offline, no request is made and setupAds never runs; AppUtil.checkNetwork handles the notice
     * instead.
     */
    public void getAppData() {
        if (AppUtil.isOnline(this)) {
            ServiceBuilder.getService().getAppDetail(getPackageName()).enqueue(new Callback<List<App>>() {
                @Override
                public void onResponse(Call<List<App>> call, Response<List<App>> response) {
                    List<App> app = response.body();
                    // Only the first App in the list is used.
                    if (app != null && app.size() > 0) {
                        App appData = app.get(0);
                        AppUtil.getInstance().setShowAdsSequence(appData.getShowAds(), MainActivity.this);
                        AppUtil.getInstance().setContentRate(appData.getContentRate(), MainActivity.this);

                        String data = appData.getDataAds();
                        // The ad settings arrive as a JSON string inside the App and are parsed
                        // into TypeAdsDTO before the App is stored, so getTypeAdsDTO can find
                        // them.
                        if (!TextUtils.isEmpty(data)) {
                            TypeAdsDTO typeAdsDTO = new Gson().fromJson(data, TypeAdsDTO.class);
                            appData.setTypeAdsDTO(typeAdsDTO);
                        }

                        AppUtil.getInstance().setApp(appData, MainActivity.this);
                    }
                    // Runs even when the body is null or empty, so ads then rely on settings
                    // stored earlier.
                    setupAds();
                }

                @Override
                public void onFailure(Call<List<App>> call, Throwable t) {
                    Log.e("MyActivity", "loi roi--------");
                }
            });
        } else {
            AppUtil.checkNetwork(this);
        }
    }

    @OnClick(R.id.ivOpen)
    void clickOpen() {
        showInterAds();
        long time = AccountPrefs.getLongValue(AccountPrefs.DAILY_TIME_BONUS_coin, this, 0);
        long now = new Date().getTime();
        // Milliseconds until the next claim, turned into whole seconds below.
        long total = time + AppUtil.DAILY_TIME_REWARD - now;
        total = total / 1000;

        // Parts are not zero-padded: 3725 seconds gives hours 1, minutes 2, seconds 5, shown as
        // "1:2:5".
        String hh = (int) (total / 3600) + "";
        int m = (int) (total / 60 % 60);
        int s = (int) (total % 60);
        String timeLeft = hh + ":" + m + ":" + s;
        // Whole periods since the last claim; with no saved time the default 0 makes this large,
        // so the first claim always succeeds.
        long diffInDays = (now - time) / AppUtil.DAILY_TIME_REWARD;

        if (diffInDays >= 1) {
            // The claim time is saved when the dialog opens, before the user confirms, and the 50
            // coins are posted only from the dialog's action.
            AccountPrefs.putLongValue(AccountPrefs.DAILY_TIME_BONUS_coin, now, this);
            DialogUtil.getInstance().showDialogOk(MainActivity.this, 50, R.string.check_in_ok, new DialogAction() {
                @Override
                public void execute(Context context) {
                    AppUtil.postBalance(50, MainActivity.this);
                }
            });
        } else {
            DialogUtil.showDialogFail(this, getString(R.string.time_left), getString(R.string.time_left_des), timeLeft);
        }
    }

    @OnClick(R.id.ivRedeem)
    void clickRedeem() {
        showInterAds();
        // Hidden here and made visible again by closeRedeem.
        llRedeem.setVisibility(View.GONE);
        NavigationUtil.startFragment(new PayoutFragment(), R.id.frameLayout2, this, true);
    }

    @OnClick(R.id.ivOffer)
    void clickOffer() {
        showInterAds();
        llRedeem.setVisibility(View.GONE);
        NavigationUtil.startFragment(new OfferFragment(), R.id.frameLayout2, this, true);
    }

    @Override
    public void watchVideo() {
        watchRewardedVideo();
    }

    @Override
    public void playSpin() {
        showInterAds();
        // Spin, scratch and dice each refuse to start when the stored ticket count is exactly 0.
        if (AppUtil.getAmountTicket(this) == 0) {
            DialogUtil.showDialogPayoutFail(this, R.string.no_ticket);
            return;
        }
        rcvGames.setVisibility(View.GONE);
        NavigationUtil.startFragment(new SpinGameFragment(), R.id.frameLayout2, this, true);
    }

    @Override
    public void playScratch() {
        showInterAds();
        if (AppUtil.getAmountTicket(this) == 0) {
            DialogUtil.showDialogPayoutFail(this, R.string.no_ticket);
            return;
        }
        // Only the scratch game posts the -1 here, which the ticket observer adds to the stored
        // count.
        mainViewModel.ticket.postValue(-1L);
        rcvGames.setVisibility(View.GONE);
        NavigationUtil.startFragment(new ScratchCardFragment(), R.id.frameLayout2, this, true);

    }

    @Override
    public void playDice() {
        showInterAds();
        if (AppUtil.getAmountTicket(this) == 0) {
            DialogUtil.showDialogPayoutFail(this, R.string.no_ticket);
            return;
        }
        rcvGames.setVisibility(View.GONE);
        NavigationUtil.startFragment(new DiceGameFragment(), R.id.frameLayout2, this, true);
    }

    @Override
    public void ticketBonus() {
        showInterAds();
        long time = AccountPrefs.getLongValue(AccountPrefs.BONUS_TICKET, this, 0);
        long now = new Date().getTime();
        long total = time + AppUtil.DAILY_BONUS_TICKET - now;
        total = total / 1000;

        String hh = (int) (total / 3600) + "";
        int m = (int) (total / 60 % 60);
        int s = (int) (total % 60);
        String timeLeft = hh + ":" + m + ":" + s;
        long periodsPassed = (now - time) / AppUtil.DAILY_BONUS_TICKET;

        if (periodsPassed >= 1) {
            AccountPrefs.putLongValue(AccountPrefs.BONUS_TICKET, now, this);
            DialogUtil.getInstance().showDialogBonusTicket(this, new DialogAction() {
                @Override
                public void execute(Context context) {
                    mainViewModel.ticket.postValue(3L);
                }
            });
        } else {
            DialogUtil.showDialogFail(this, getString(R.string.time_left), getString(R.string.time_left_des), timeLeft);
        }

    }

    @Override
    public void closeRedeem() {
        llRedeem.setVisibility(View.VISIBLE);
        rcvGames.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    ///////////AdColony rewarded video
    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    /**
     * The same zone id is used for configure and for every interstitial request.
     */
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

    /**
     * Fails with a dialog when the delay has not passed, when getShowBonus returns 3, when no ad
     * has been filled, or when show() returns false.
     */
    public void watchRewardedVideo() {
        if (!isEnoughTime() || AppUtil.getInstance().getShowBonus(this) == 3) {
            showVideoFail();
        } else {
            if (ad != null) {
                if (!ad.show()) {
                    showVideoFail();
                }
            } else {
                showVideoFail();
            }
        }
    }

    private void showVideoFail() {
        DialogUtil.showDialogFail(this, getString(R.string.load_video_fail), getString(R.string.video_not_avaiable), "");
    }


    /**
     * True when at least one delay has passed since the last rewarded view; the delay is the App's
     * score when positive, else WATCH_VIDEO_TIME, so with a delay of 60000 and 90000 ms elapsed,
     * 90000 / 60000 = 1 and it returns true.
     */
    public boolean isEnoughTime() {
        App app = AppUtil.getInstance().getAppData(this);
        long delay = AppUtil.WATCH_VIDEO_TIME;
        if (app.getScore() > 0) {
            delay = app.getScore();
        }
        long lastTime = AccountPrefs.getLongValue(AccountPrefs.TIME_WATCH_DELAY, this, 0);
        long currentTime = new Date().getTime();
        long v = currentTime - lastTime;
        long getDelay = v / delay;
        if (getDelay >= 1) return true;
        return false;
    }

    /**
     * Set only by onRequestFilled and shown by watchRewardedVideo; onResume requests again when it
     * is null or expired.
     */
    private AdColonyInterstitial ad;
    private AdColonyInterstitialListener listener;
    private final String TAG = "MainActivity";

    /**
     * Configures AdColony, sets the reward handler and builds the interstitial listener, but
     * requests no ad; onResume and onExpiring do that.
     */
    public void initVideoAds() {
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setUserID("unique_user_id")
                .setKeepScreenOn(true);
        AdColony.configure(this, appOptions, APP_ID, ZONE_ID);
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                Log.d(TAG, "onReward");
                // A reward offers 5 coins, and the delay clock starts only when the dialog action
                // runs.
                DialogUtil.getInstance().showDialogOk(MainActivity.this, 5, 0, new DialogAction() {
                    @Override
                    public void execute(Context context) {
                        long time = new Date().getTime();
                        AccountPrefs.putLongValue(AccountPrefs.TIME_WATCH_DELAY, time, MainActivity.this);
                        AppUtil.postBalance(5, MainActivity.this);
                    }
                });
            }
        });


        // Stored in a field because onResume needs it to request an ad later.
        listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
                // Keeps the filled ad for watchRewardedVideo and hides the spinner that onResume or
                // onExpiring showed.
                ad = adColonyInterstitial;
                progressBar.setVisibility(View.INVISIBLE);
                Log.d(TAG, "onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                progressBar.setVisibility(View.INVISIBLE);
                Log.d(TAG, "onRequestNotFilled");
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                progressBar.setVisibility(View.VISIBLE);
                Log.d(TAG, "onOpened");
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                progressBar.setVisibility(View.INVISIBLE);
                Log.d(TAG, "onClosed");
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                progressBar.setVisibility(View.VISIBLE);
                // Passing this listener again means the replacement ad also lands in
                // onRequestFilled.
                AdColony.requestInterstitial(ZONE_ID, this, null);
                Log.d(TAG, "onExpiring");
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ad == null || ad.isExpired()) {
            progressBar.setVisibility(View.VISIBLE);
            AdColony.requestInterstitial(ZONE_ID, listener, null);
        }
    }
}
