package setup;

import android.app.Activity;

/**
 * Stand-in for the outside SDK's per-screen set-up call: it has no work that this app can see.
 */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void apply(Activity activity) {
    }
}
