package ads;

import android.app.Activity;

import callbacks.AdCallback;
import settings.LevelSettings;

/**
 * Stand-in for the ad service's controller (ads are not rebuilt): it keeps what it is given and
 * shows no ad.
 */
public final class AdController {
    public final Activity activity;
    public int maxAdRequestsCount;
    public LevelSettings levelSettings;
    public AdCallback callback;

    public AdController(Activity activity) {
        this.activity = activity;
    }

    public void initialize() {
    }

    public void configure() {
    }

    public void load() {
    }

    public void start() {
    }
}
