/*
 * Runnable that calls show on the host's adCallback with the stored activity; adCallback must be
 * non-null when it runs.
 */
package ads.scar;

import android.app.Activity;

public final class ShowAdRunnable implements Runnable {
    public final Activity activity;
    public final ScarAdBase host;

    @Override
    public final void run() {
        this.host.adCallback.show(this.activity);
    }

    public ShowAdRunnable(ScarAdBase scarAdBase, Activity activity) {
        super();
        this.host = scarAdBase;
        this.activity = activity;
    }
}
