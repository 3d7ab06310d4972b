/*
 * Runnable that does nothing but log when the level is stopped; otherwise it adds the score to a
 * stored total, stores it as the latest score, opens the result screen and finishes the level.
 */
package game.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.obtezo.fnffunkinmod.l.level2.bf.GameLevelActivity;
import com.obtezo.fnffunkinmod.l.level2.bf.LevelResultActivity;
import com.safedk.android.utils.Logger;

// Saves the level score and opens the result screen
public final class LevelCompleteRunnable implements Runnable {
    public final GameLevelActivity level;

    @Override
    public final void run() {
        // When stopped is set, nothing is saved or started and only a debug line is logged.
        if (!level.stopped) {
            SharedPreferences preferences = level.getSharedPreferences("allscore", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Reads 0 when no total exists yet; e.g. a stored 120 plus a level score of 30 writes
            // 150.
            editor.putInt("allscore", preferences.getInt("allscore", 0) + level.score);
            // commit writes synchronously, so both values are saved before the result activity is
            // started.
            editor.commit();
            SharedPreferences scorePreferences = level.getSharedPreferences("score", Context.MODE_PRIVATE);
            SharedPreferences.Editor scoreEditor = scorePreferences.edit();
            // Overwrites rather than adds, so this file keeps only the most recent level's score.
            scoreEditor.putInt("score", level.score);
            scoreEditor.commit();
            startActivityLogged(level, new Intent(level, LevelResultActivity.class));
            level.finish();
            Log.d("TAG", "run: " + level.status);
        } else {
            Log.d("TAG", "gotoLevel: ");
        }
    }


    public LevelCompleteRunnable(GameLevelActivity level) {
        super();
        this.level = level;
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
