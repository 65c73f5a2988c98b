/*
 * Callback contract with a single showAds method that takes no arguments and returns nothing.
 */
package guide.makemoney.scratchcashonline.base;

public interface ShowAdsEvents {
    public void showAds();
}
