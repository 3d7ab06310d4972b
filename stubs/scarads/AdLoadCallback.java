// Stand-in for the ad SDK's loaded-ad callback: shows the loaded ad in an activity.
package scarads;

import android.app.Activity;

public interface AdLoadCallback {
    void show(Activity activity);
}
