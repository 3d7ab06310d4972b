/*
 * Runnable that ends level 3's pico stage by passing the activity, its score and that stage's
 * finish screen to LevelEndTask.finishLevel.
 */
package game;

import com.obtezo.fnffunkinmod.levels.level3.pico.GamePlayActivity;
import com.obtezo.fnffunkinmod.levels.level3.pico.LevelFinishActivity;

import tasks.LevelEndTask;

/**
 * Ends the level: keeps the score, opens the finish screen and closes the game screen.
 */
public final class LevelRunnable implements Runnable {
    public final GamePlayActivity activity;

    public LevelRunnable(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The score is read when the task runs, not when it is constructed.
        LevelEndTask.finishLevel(activity, activity.score, LevelFinishActivity.class);
    }
}
