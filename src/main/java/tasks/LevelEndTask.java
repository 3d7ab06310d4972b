/*
 * Runnable that ends the level played in HomeActivity: run passes its score, read at run time, to
 * the static finishLevel, which LevelRunnable also calls with its own finish screen.
 */
package tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obtezo.fnffunkinmod.level1.finish.LevelFinishActivity;
import com.obtezo.fnffunkinmod.levels.level3.finish.HomeActivity;

/**
 * Ends the level: keeps the score, opens the finish screen and closes the game screen.
 */
public final class LevelEndTask implements Runnable {
    public final HomeActivity activity;

    public LevelEndTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        finishLevel(activity, activity.score, LevelFinishActivity.class);
    }

    /**
     * Adds the score to the "allscore" total, keeps it as the last "score", then opens the finish
     * screen and finishes the game screen.
     */
    public static void finishLevel(Activity activity, int score, Class<?> finishScreen) {
        SharedPreferences total = activity.getSharedPreferences("allscore", Context.MODE_PRIVATE);
        // A missing total counts as 0, so a stored 120 and a score of 30 give 150; commit writes
        // synchronously, so both values are stored before the finish screen starts.
        total.edit().putInt("allscore", total.getInt("allscore", 0) + score).commit();
        activity.getSharedPreferences("score", Context.MODE_PRIVATE).edit().putInt("score", score).commit();
        activity.startActivity(new Intent(activity, finishScreen));
        activity.finish();
    }
}
