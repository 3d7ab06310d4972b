/*
 * Three void callbacks that pass the implementer no details about the failure or the tap.
 */
package banner;

/**
 * Told what a promo banner did: loaded an app, was tapped, or had nothing to show.
 */
public interface BannerAdCallback {
    void onBannerAdFailed();

    void onBannerAdClicked();

    void onBannerAdLoaded();
}
