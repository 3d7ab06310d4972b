/*
 * Runnable that copies HomeActivity's progress into its progressBar, reading the value when it
 * runs rather than when it was created.
 */
package tasks;

import com.obtezo.fnffunkinmod.levels.level3.finish.HomeActivity;

/**
 * Shows the level's progress on its progress bar; it touches a view, so it runs on the UI thread.
 */
public final class ProgressUpdateTask implements Runnable {
    public final HomeActivity activity;

    public ProgressUpdateTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressBar.setProgress(activity.progress);
    }
}
