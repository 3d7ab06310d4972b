/*
 * Runnable that copies GamePlayActivity's mProgressStatus into its mProgress bar, reading the
 * value when it runs rather than when it was created.
 */
package game;

import com.obtezo.fnffunkinmod.levels.level3.pico.GamePlayActivity;

/**
 * Shows the level's progress on its progress bar; it touches a view, so it runs on the UI thread.
 */
public final class ProgressUpdate implements Runnable {
    public final GamePlayActivity activity;

    public ProgressUpdate(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mProgress.setProgress(activity.mProgressStatus);
    }
}
