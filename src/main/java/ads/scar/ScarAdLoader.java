/*
 * Contract for loading rewarded and interstitial ads: each call takes an Android context, the ad
 * request, and a handler matching that ad type.
 */
package ads.scar;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarads.ScarAdRequest;

public interface ScarAdLoader {

    void loadRewardedAd(Context context, ScarAdRequest scarAdRequest, final ScarRewardedAdHandler scarRewardedAdWrapper);

    void loadInterstitialAd(Context context, ScarAdRequest scarAdRequest, final ScarInterstitialAdHandler scarInterstitialAdWrapper);

}
