/*
 * Banner ad callback that only logs load, click and failure events, all at error level under the
 * tag "TAG"; it holds no state and changes nothing.
 */
package game.ui;

import android.util.Log;

import banner.BannerAdCallback;

public final class BannerAdListener implements BannerAdCallback {
    @Override
    public final void onBannerAdFailed() {
        Log.e("TAG", "banner failed to load : The Ad list is empty ! please check your json file.");
    }

    @Override
    public final void onBannerAdClicked() {
        Log.e("TAG", "banner clicked.");
    }

    @Override
    public final void onBannerAdLoaded() {
        Log.e("TAG", "banner loaded.");
    }
}
