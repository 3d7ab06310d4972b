/*
 * Runs level 2's timed round. onCreate wires the arrow buttons to the score counter, starts a
 * worker thread that advances progress and posts updates through the main handler, and schedules
 * the level end. The lifecycle methods keep stopped and status in step with visibility and start
 * or release the shared MediaPlayer. rateDialog is a static builder used by the rate buttons here
 * and in LevelResultActivity.
 */
package com.obtezo.fnffunkinmod.l.level2.bf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.RateDismissCloseListener;
import com.obtezo.fnffunkinmod.b.RateDismissLaterListener;
import com.obtezo.fnffunkinmod.b.mm;

import game.ui.GameRatingClickListener;
import game.ui.LevelCompleteRunnable;
import game.ui.ProgressBarUpdater;
import game.ui.RestingMusicStarter;
import navigation.ActivityNavigator;

/**
 * Level 2's game screen. Each arrow tap adds one to the score; a worker fills the progress bar
 * one step each 1940 ms, and after 194000 ms LevelCompleteRunnable ends the level.
 */
public class GameLevelActivity extends AppCompatActivity {
    /** Static, so it is shared by all instances. */
    public static MediaPlayer music;
    /**
     * Points at this activity once onCreate has run; null before that.
     */
    public GameLevelActivity context;
    public int score = 0;
    public int progress = 0;
    public ProgressBar progressBar;
    public TextView scoreText;
    /** True once the screen is left; a late LevelCompleteRunnable then changes nothing. */
    public boolean stopped = false;
    public String status = "playing";
    /**
     * Created along with the instance on the main thread, so it posts to the main looper; the
     * worker uses it to pass progress updates to the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_play5);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        progressBar = findViewById(R.id.seekbar);
        scoreText = findViewById(R.id.tvScore1);
        for (int id : new int[]{R.id.buttonLeft, R.id.buttonDown, R.id.buttonUp, R.id.buttonRight}) {
            // Each tap first increments score and then shows the new value, so the first tap
            // displays 1.
            findViewById(id).setOnClickListener(v -> scoreText.setText(String.valueOf(++score)));
        }
        findViewById(R.id.menu).setOnClickListener(v -> ActivityNavigator.instance.openActivity(this, mm.class));
        findViewById(R.id.rate).setOnClickListener(new GameRatingDialog(this));
        new Thread(() -> {
            // isDestroyed is tested once per step, before the sleep, so the loop ends after 100
            // steps or once the activity is gone.
            while (progress < 100 && !isDestroyed()) {
                try {
                    Thread.sleep(1940);
                } catch (InterruptedException e) {
                    // An interruption ends the worker with no further progress.
                    return;
                }
                progress++;
                // Posted rather than applied here, because views may only be changed on the UI
                // thread.
                handler.post(new ProgressBarUpdater(this));
            }
        }).start();
        // 194000 ms equals 100 steps of 1940 ms, so the level ends about when the bar reaches 100.
        handler.postDelayed(new LevelCompleteRunnable(this), 194000);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reset here so that returning to the screen undoes what onStop set.
        stopped = false;
        status = "playing";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posted, so the start runs after onResume returns. Because onPause releases the track and
        // sets it to null, every resume after a pause finds music null and posts again.
        if (music == null || !music.isPlaying()) {
            handler.post(new RestingMusicStarter(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping in onPause rather than onStop silences the track as soon as the screen loses
        // the foreground.
        stopMusic();
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopped = true;
        status = "stopped";
    }

    /** Stops and releases the current track, if any. */
    public final void stopMusic() {
        if (music != null) {
            if (music.isPlaying()) {
                music.stop();
            }
            music.release();
            // Cleared after release because isPlaying throws IllegalStateException on a released
            // MediaPlayer; the null also lets onResume start a new track.
            music = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so the level is left only through its buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Builds the rate dialog with "Later" and the close icon wired; the caller sets submit. */
    public static Dialog rateDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps leave it open, so it closes only through its wired views.
        dialog.setCancelable(false);
        // A transparent window background, so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.rateusdialog);
        dialog.findViewById(R.id.tvLater).setOnClickListener(new RateDismissLaterListener(dialog));
        dialog.findViewById(R.id.ivClose).setOnClickListener(new RateDismissCloseListener(dialog));
        return dialog;
    }

    /** The rate button: shows the rate dialog, with GameRatingClickListener on submit. */
    public static final class GameRatingDialog implements View.OnClickListener {
        public final GameLevelActivity activity;

        public GameRatingDialog(GameLevelActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // A new dialog is built on each tap rather than reused.
            Dialog dialog = rateDialog(activity);
            RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
            // GameRatingClickListener receives this listener, through which the activity is
            // reachable, along with the rating bar and the dialog.
            dialog.findViewById(R.id.submit).setOnClickListener(new GameRatingClickListener(this, ratingBar, dialog));
            dialog.show();
        }
    }
}
