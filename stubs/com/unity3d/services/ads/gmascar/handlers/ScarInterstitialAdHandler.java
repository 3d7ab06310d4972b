// Stand-in for the ad SDK's interstitial-ad handler: only the type ScarAdLoader takes.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
