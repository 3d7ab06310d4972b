/*
 * Shows the level-complete screen: it reads the saved score, plays a one-shot completion sound,
 * starts the ad controller and wires four image buttons. Menu and more-apps start other activities
 * through a logged start helper, and replay opens HomeActivity and resets the saved timer. Rate
 * opens a full-screen rating dialog whose controls dismiss it or hand it to a submit listener. The
 * media player and request queue created in onCreate are released in onDestroy, and the back key
 * is swallowed so the screen is left only through its buttons.
 */
package com.obtezo.fnffunkinmod.level1.finish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.b.mr;
import com.obtezo.fnffunkinmod.levels.level3.finish.HomeActivity;
import com.obtezo.fnffunkinmod.pr.BannerPromote;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.safedk.android.utils.Logger;

import settings.LevelSettings;

import navigation.ActivityNavigator;

import rating.RateSubmitListener;

import ads.AdController;

import game.ui.BannerAdListener;

public class LevelFinishActivity extends Activity {

    public MediaPlayer mediaPlayer;
    public ImageView replyButton, rateButton, moreAppsButton, menuButton;
    public AdController adController;
    public RequestQueue requestQueue;
    /**
     * Last saved score, or 0 when the score preferences hold no entry.
     */
    public int score = 0;
    /**
     * Editor over the timer preferences, kept as a field so the replay handler can reset the
     * stored time.
     */
    public SharedPreferences.Editor timerEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.lc_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Instantiate the RequestQueue.
        requestQueue = Volley.newRequestQueue(this);


        menuButton = findViewById(R.id.menu);
        replyButton = findViewById(R.id.reply);
        rateButton = findViewById(R.id.rate);
        moreAppsButton = findViewById(R.id.moreapps);

        new Dialog(LevelFinishActivity.this);

        BannerPromote bannerPromote = findViewById(R.id.banner_view);

        bannerPromote.setOnBannerListener(new BannerAdListener());

        adController = new AdController(this);
        adController.initialize();
        adController.configure();
        // The request cap of 5 is set after configure and before load, and levelSettings is
        // assigned only once start has run.
        adController.maxAdRequestsCount = 5;
        adController.load();
        adController.start();
        adController.levelSettings = new LevelSettings();

        SharedPreferences preferences = getSharedPreferences("timer", Context.MODE_PRIVATE);
        timerEditor = preferences.edit();

        SharedPreferences appPreferences = getSharedPreferences("score", Context.MODE_PRIVATE);
        // Defaults to 0 on first run or when the key is absent; a stored 1200, for example, is
        // shown as the text 1200.
        score = appPreferences.getInt("score", 0);


        TextView tvScore = findViewById(R.id.tvScore);
        tvScore.setText(String.valueOf(score));


        mediaPlayer = MediaPlayer.create(this, R.raw.level_finish_completed);
        // Plays once without looping; onDestroy releases it.
        mediaPlayer.setLooping(false);
        mediaPlayer.start();


        menuButton.setOnClickListener(new View.OnClickListener() {
            // Logs the call and skips a null intent before starting the activity.
            public static void safeStartActivity(Context context, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                context.startActivity(intent);
            }

            @Override
            public void onClick(View v) {

                // The intent is built with the application context but started from this activity,
                // which is not finished and stays underneath.
                safeStartActivity(LevelFinishActivity.this, new Intent(getApplicationContext(), mm.class));
            }
        });

        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityNavigator.instance.openActivity(LevelFinishActivity.this, HomeActivity.class);

                // Resets the stored time to 0 after opening the home screen; commit writes
                // synchronously, so the value is saved before the handler returns.
                timerEditor.putInt("time", 0);
                timerEditor.commit();
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            // Logs the call and skips a null intent before starting the activity.
            public static void safeStartActivity(Context context, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                context.startActivity(intent);
            }

            @Override
            public void onClick(View view) {

                safeStartActivity(LevelFinishActivity.this, new Intent(getApplicationContext(), mr.class));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog rateDialog = new Dialog(LevelFinishActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // Must come before setContentView, because the platform rejects window features
                // requested after content is set.
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Non-cancelable, so back presses and outside touches do not close it; the later
                // and close listeners dismiss it, and the submit listener also receives the
                // dialog.
                rateDialog.setCancelable(false);
                // A transparent window background lets only the layout's own drawing show over the
                // screen.
                rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateDialog.setContentView(R.layout.rateusdialog);

                AppCompatButton submit = rateDialog.findViewById(R.id.submit);
                RatingBar ratingBar = rateDialog.findViewById(R.id.ratingbar);
                TextView tvLater = rateDialog.findViewById(R.id.tvLater);
                AppCompatImageView ivClose = rateDialog.findViewById(R.id.ivClose);


                tvLater.setOnClickListener(new LaterClickListener(rateDialog));
                ivClose.setOnClickListener(new CloseClickListener(rateDialog));
                submit.setOnClickListener(new RateSubmitListener(LevelFinishActivity.this, ratingBar, rateDialog));
                rateDialog.show();
            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the native player, which must not be used after this.
        mediaPlayer.release();
        // Stops the dispatcher threads of the queue created in onCreate.
        requestQueue.stop();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes back, so the key does not finish the activity; other keys fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
