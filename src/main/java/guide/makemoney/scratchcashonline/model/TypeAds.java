/*
 * Three constants naming the ad providers that an ad can be served from.
 */
package guide.makemoney.scratchcashonline.model;

public enum TypeAds {
    ADMOB,
    GAMOD,
    START_APP
}
