/*
 * Shared instance that starts screens and wires buttons to start them.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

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

    /** Makes the button open the target and write 0 to "time", as the level pickers' buttons do. */
    public final void openOnClick(Activity from, int buttonId, Class<?> target, SharedPreferences.Editor timer) {
        // The button must be in the layout of from; each click starts the screen and then applies
        // 0, which updates memory at once and writes to disk in the background.
        from.findViewById(buttonId).setOnClickListener(view -> {
            openActivity(from, target);
            timer.putInt("time", 0);
            timer.apply();
        });
    }
}
