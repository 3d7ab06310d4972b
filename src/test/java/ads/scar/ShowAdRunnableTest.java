/*
 * Checks that ShowAdRunnable reads its host's ad callback when it runs, not when it is built, and
 * passes the activity to it.
 */
package ads.scar;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import scarads.ScarAdRequest;

@RunWith(RobolectricTestRunner.class)
public class ShowAdRunnableTest {
    @Test
    public void showsTheAdCallbackSetAfterConstructionInTheActivity() {
        // Stub host: both load methods are left empty so that only the callback path is tested,
        // and the constructor gets null here.
        ScarAdBase host = new ScarAdBase(null) {
            public void loadRewardedAd(Context c, ScarAdRequest r, ScarRewardedAdHandler h) {}
            public void loadInterstitialAd(Context c, ScarAdRequest r, ScarInterstitialAdHandler h) {}
        };
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ShowAdRunnable runnable = new ShowAdRunnable(host, activity);
        Activity[] shown = new Activity[1];
        // Set after the runnable exists, so a callback captured at construction would miss this
        // call.
        host.adCallback = a -> shown[0] = a;
        runnable.run();
        assertSame(activity, shown[0]);
    }
}
