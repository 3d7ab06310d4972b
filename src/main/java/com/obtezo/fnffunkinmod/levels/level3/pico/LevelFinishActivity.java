/*
 * Shows a level-end screen: it plays a completion sound once, displays the score read from the
 * "score" preferences, starts an AdController and attaches a listener to the banner view. Its
 * buttons open mm, mr or a rating dialog, or reopen GamePlayActivity after setting the saved
 * "time" progress in the "timer" preferences to 0. The back key is swallowed, and onDestroy frees
 * the sound and stops the Volley queue.
 */
package com.obtezo.fnffunkinmod.levels.level3.pico;

import android.app.Activity;
import android.app.Dialog;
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
import com.obtezo.fnffunkinmod.pr.BannerPromote;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import game.ui.BannerAdListener;

import callbacks.AdCallback;

import navigation.ActivityNavigator;

import ads.AdController;

import rating.RateSubmitListener;

public class LevelFinishActivity extends Activity {

    public SharedPreferences.Editor editor;
    public MediaPlayer sound;
    /**
     * Set up in onCreate in a fixed order: initialize, configure, a cap of 5 requests, load,
     * start, and only then its callback.
     */
    public AdController adManager;
    /**
     * Created in onCreate and stopped in onDestroy.
     */
    public RequestQueue queue;
    public ImageView menuBtn, moreAppsBtn, rateBtn,next;
    public int score = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        queue = Volley.newRequestQueue(this);

        menuBtn = findViewById(R.id.menu);
        next = findViewById(R.id.reply);
        rateBtn = findViewById(R.id.rate);
        moreAppsBtn = findViewById(R.id.moreapps);

        Dialog dialog = new Dialog(this);


        BannerAdListener listener = new BannerAdListener();
        BannerPromote bannerView = findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(listener);


        this.adManager = new AdController(this);
        adManager.initialize();
        adManager.configure();
        adManager.maxAdRequestsCount = 5;
        adManager.load();
        adManager.start();

        adManager.callback = new AdCallback();


        // The same "timer" file GamePlayActivity reads its saved progress from.
        SharedPreferences prefs = this.getSharedPreferences("timer", MODE_PRIVATE);
        this.editor = prefs.edit();

        SharedPreferences prefs1 = this.getSharedPreferences("score", MODE_PRIVATE);
        // Falls back to 0 when no score was ever saved under this key.
        score = prefs1.getInt("score", 0);

        TextView scoreText = findViewById(R.id.tvScore);
        scoreText.setText(String.valueOf(score));

        sound = MediaPlayer.create(this, R.raw.level_finish_completed);

        // Plays once, since looping is switched off; onDestroy releases it.
        sound.setLooping(false);
        sound.start();


        // Starts mm with the application context rather than this activity.
        menuBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), mm.class);
                startActivity(intent);
            }
        });


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.instance.openActivity(LevelFinishActivity.this,GamePlayActivity.class);
                // Resets saved progress, as the level pickers do. onResume in GamePlayActivity
                // reads this key after its own pause.
                editor.putInt("time", 0);
                // commit writes synchronously, so the 0 is stored before this handler returns.
                editor.commit();

            }
        });

        moreAppsBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), mr.class);
                startActivity(intent);
            }
        });

        // Same non-cancelable full-screen rating dialog as the play screen, closed here by
        // FinishRateLaterListener and FinishRateCloseListener.
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(LevelFinishActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rateusdialog);

                AppCompatButton submit = dialog.findViewById(R.id.submit);
                RatingBar rate = dialog.findViewById(R.id.ratingbar);
                TextView tvLater = dialog.findViewById(R.id.tvLater);
                AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(new FinishRateLaterListener(dialog));
                ivClose.setOnClickListener(new FinishRateCloseListener(dialog));
                submit.setOnClickListener(new RateSubmitListener(LevelFinishActivity.this,rate,dialog));

                dialog.show();
            }
        });



    }


    /**
     * Frees the completion sound and stops the request queue created in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        sound.release();
        queue.stop();
    }

    /**
     * Swallows the back key, so the end screen is left only through its buttons; other keys go to
     * the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }



}
