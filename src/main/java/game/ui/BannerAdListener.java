package game.ui;

import banner.BannerAdCallback;
import com.onesignal.m1_2;

/**
 * Only logs banner events; failure is reported as an empty ad list regardless of cause.
 */
public final class BannerAdListener implements BannerAdCallback {
    @Override
    public final void onBannerAdFailed() {
        m1_2.e("banner failed to load : The Ad list is empty ! please check your json file.");
    }

    @Override
    public final void onBannerAdClicked() {
        m1_2.e("banner clicked.");
    }

    @Override
    public final void onBannerAdLoaded() {
        m1_2.e("banner loaded.");
    }
}
