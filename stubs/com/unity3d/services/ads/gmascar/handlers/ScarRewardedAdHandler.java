// Stand-in for the ad SDK's rewarded-ad handler: only the type ScarAdLoader takes.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
}
