package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens screens: starts the target activity from the given one.
 */
public final class ActivityNavigator {
    public static final ActivityNavigator instance = new ActivityNavigator();

    private ActivityNavigator() {
    }

    public final void openActivity(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }
}
