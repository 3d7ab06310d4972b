/*
 * Runs a play screen where each tap on one of four arrow buttons adds one to a score shown on
 * screen. Touching an arrow also swaps the character's Lottie animation, plays that arrow's sound
 * and highlights the arrow until release. A ProgressTask thread steps mProgressStatus toward 100,
 * takes 1940 ms off gotoLevel each step and posts ProgressUpdate to the main thread, while
 * onResume schedules a LevelRunnable gotoLevel ms ahead. onPause halts the counting, saves the
 * progress under "time" in the "timer" preferences and keeps gotoLevel, which onResume restores
 * before it reschedules.
 */
package com.obtezo.fnffunkinmod.levels.level3.pico;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.mm;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.rebound.SpringSystem;

import databinding.GamePlayBinding;

import navigation.ActivityNavigator;

import overlay.DecorOverlayView;

import setup.ActivitySetup;

import game.LevelRunnable;
import game.PicoMusicStarter;
import game.ProgressUpdate;
import rating.RateSubmitListener;

import java.util.Objects;

public class GamePlayActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Set to this in onCreate; onTouch passes it as the Context for MediaPlayer.create.
     */
    public GamePlayActivity context;
    public GamePlayBinding binding;

    public MediaPlayer arrowSound;
    /**
     * Static, so one player is shared across instances of this screen; onDestroy stops, releases
     * and nulls it, and onResume either resumes it or, when it is null, posts PicoMusicStarter.
     */
    public static MediaPlayer music;
    public ImageView menuButton,rateButton;
    public int score = 0;
    public TextView scoreText;
    public ProgressBar mProgress;
    /**
     * Written by the ProgressTask thread and read on the main thread, hence volatile; the worker
     * only raises it while it is below 100.
     */
    public volatile int mProgressStatus = 0;
    /**
     * Milliseconds until LevelRunnable runs. 194000 is 100 steps of 1940 ms, so from a fresh start
     * it reaches 0 just as mProgressStatus reaches 100.
     */
    public volatile int gotoLevel = 194 * 1000;
    /**
     * Created on the thread that builds the activity, the main thread, so the ProgressUpdate
     * messages the worker posts here run on the main thread.
     */
    public Handler mHandler = new Handler();
    /**
     * Holds the pending LevelRunnable; onPause removes it and onResume posts a new one.
     */
    public Handler main = new Handler();
    public Handler pause = new Handler();
    /**
     * Music position taken in onPause, which onResume seeks back to.
     */
    public int savedPosition = 0;
    public LevelRunnable task;
    public ProgressTask progressTask;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * True from onPause until onResume; while it is set, the worker's counting loop starts no new
     * step.
     */
    public volatile boolean pause_status = false;
    /**
     * gotoLevel as it was at the last pause; it stays 0 until the first onPause, which is how
     * onResume tells a fresh screen from a resumed one.
     */
    public int saved_time;


    /**
     * Adds one to score, shows it in scoreText and returns the new value, logging each stage under
     * the tag "TAG"; for example, score 4 becomes 5 and the text reads "5". All four arrow click
     * listeners call it.
     */
    public static int incrementScore(GamePlayActivity context) {
        Log.e("TAG", "1: " + 1);
        Log.e("TAG", "2: " + context.score);
        int newScore = context.score + 1;
        Log.e("TAG", "3: " + newScore);
        context.score = newScore;
        Log.e("TAG", "4: " + context.score);
        context.scoreText.setText(String.valueOf(context.score));

        return newScore;
    }


    /**
     * Makes a fresh ProgressTask with its own thread and starts it; onCreate calls it once, so
     * onPause, onResume and onDestroy find progressTask and its worker set.
     */
    private void startUpdateProgressTask() {

        progressTask = new ProgressTask();
        progressTask.paused = false;
        progressTask.worker = new Thread(progressTask);
        progressTask.worker.start();

    }

    /**
     * Loads the pico_idle Lottie resource into the character view and plays it, both at start and
     * whenever an arrow is released.
     */
    public final void playIdleAnimation() {
        binding.imageCharacter.setAnimation(R.raw.pico_idle);
        binding.imageCharacter.playAnimation();

    }

    /**
     * Inflates and checks the layout, wires the buttons and dialogs, then shows the idle animation
     * and starts the worker; music and the level timer are left to onResume.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = getLayoutInflater().inflate(R.layout.activity_game_play6, null, false);

        // Every view the layout must contain; the id of the first missing one is reported
        int id;
        bindViews:
        {
            id = R.id.buttonDown;
            ImageButton buttonDown = ViewBindings.findChildViewById(root, id);
            if (buttonDown == null) break bindViews;
            id = R.id.buttonLeft;
            ImageButton buttonLeft = ViewBindings.findChildViewById(root, id);
            if (buttonLeft == null) break bindViews;
            id = R.id.buttonRight;
            ImageButton buttonRight = ViewBindings.findChildViewById(root, id);
            if (buttonRight == null) break bindViews;
            id = R.id.buttonUp;
            ImageButton buttonUp = ViewBindings.findChildViewById(root, id);
            if (buttonUp == null) break bindViews;
            id = R.id.constraintLayout;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.constraintLayout2;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.constraintLayout3;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.constraintLayout33;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.imageCharacter;
            LottieAnimationView imageCharacter = ViewBindings.findChildViewById(root, id);
            if (imageCharacter == null) break bindViews;
            id = R.id.imageView;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.linearLayout;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.linearLayout2;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.linearLayout6;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.linearLayout7;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.linearLayout8;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.linearLayout888;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.lottieAnimationView;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.menu;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.rate;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.seekbar;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.spookylayout;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.textViewScore;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            id = R.id.tvScore1;
            if (ViewBindings.findChildViewById(root, id) == null) break bindViews;
            binding = new GamePlayBinding((ConstraintLayout) root, buttonDown, buttonLeft, buttonRight,
                    buttonUp, imageCharacter);
        }
        // binding stays null only when a break left the block, so this throw is the single failure
        // path for the layout.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        setContentView(root);
        // The same "timer" file LevelFinishActivity writes; its "time" key holds the saved
        // progress.
        prefs = getSharedPreferences("timer", MODE_PRIVATE);
        editor = prefs.edit();
        context = this;
        Dialog dialog = new Dialog(this);

        // Add the floating decor view to the content unless it is already there
        Objects.requireNonNull(this, "Activity should not be null");
        ViewGroup content = findViewById(android.R.id.content);
        View floatingDecor = content.findViewById(R.id.floating_decor);
        // instanceof is also false for null, so the overlay is added both when no view has the id
        // and when a view of another kind has it.
        if (!(floatingDecor instanceof DecorOverlayView)) {
            DecorOverlayView decorView = new DecorOverlayView(this);
            decorView.setId(R.id.floating_decor);
            content.addView(decorView);
        }
        SpringSystem.create();

        menuButton = findViewById(R.id.menu);
        rateButton = findViewById(R.id.rate);

        mProgress = findViewById(R.id.seekbar);
        new Dialog(this);

        mProgress.setProgress(0);

        scoreText = findViewById(R.id.tvScore1);


        Animation scaleUpAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        Animation scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down);

        Animation scaleUpAnimation2 = AnimationUtils.loadAnimation(this, R.anim.scale_up2);
        Animation scaleDownAnimation2 = AnimationUtils.loadAnimation(this, R.anim.scale_down2);

        ActivitySetup.apply(this);

        // onTouch returns false, so after it animates the tap, the button's own click handling
        // still runs and the listeners below add to the score.
        binding.buttonRight.setOnTouchListener(this);
        binding.buttonLeft.setOnTouchListener(this);
        binding.buttonUp.setOnTouchListener(this);
        binding.buttonDown.setOnTouchListener(this);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.instance.openActivity(GamePlayActivity.this,mm.class);
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen, untitled and not cancelable, so back presses and outside touches
                // leave it open; the later text and the close icon dismiss it, and submit goes to
                // RateSubmitListener.
                Dialog dialog = new Dialog(GamePlayActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rateusdialog);

                AppCompatButton submit = dialog.findViewById(R.id.submit);
                RatingBar rate = dialog.findViewById(R.id.ratingbar);
                TextView tvLater = dialog.findViewById(R.id.tvLater);
                AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(new GameRateLaterListener(dialog));
                ivClose.setOnClickListener(new GameRateCloseListener(dialog));
                submit.setOnClickListener(new RateSubmitListener(GamePlayActivity.this,rate,dialog));

                dialog.show();
            }
        });

        binding.buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               incrementScore(GamePlayActivity.this);
            }
        });

        binding.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementScore(GamePlayActivity.this);
            }
        });

        binding.buttonUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementScore(GamePlayActivity.this);
            }
        });

        binding.buttonDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementScore(GamePlayActivity.this);
            }
        });

        playIdleAnimation();
        startUpdateProgressTask();


    }

    /**
     * Frees both players; nulling the static music lets the next screen's onResume start music
     * afresh through PicoMusicStarter.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (music != null) {
            music.stop();
            music.release();
            music = null;
        }
        if (arrowSound != null) {
            arrowSound.release();
        }
        // Wakes the worker so that it sees the screen is gone and ends.
        progressTask.worker.interrupt();
    }


    /**
     * Freezes the level clock: the music position, the progress count and the remaining gotoLevel
     * are kept, and the pending LevelRunnable is cancelled.
     */
    @Override
    public final void onPause() {
        super.onPause();
        pause.removeCallbacks(null);
        if (music != null) {
            music.pause();
            savedPosition = music.getCurrentPosition();
        }


        ProgressTask worker = progressTask;
        // The worker finishes its current sleep, then waits in its 100 ms polling loop.
        worker.paused = true;
        // Saves progress under "time" for onResume to read back; LevelFinishActivity sets the same
        // key to 0.
        editor.putInt("time", mProgressStatus);
        editor.commit();
        editor.apply();
        pause_status = true;
        // Remaining delay, for example 194000 - 10 * 1940 = 174600 after ten steps from a fresh
        // start.
        saved_time = gotoLevel;
        // Without this, the old LevelRunnable would still fire on its original schedule while the
        // screen is paused.
        main.removeCallbacks(task);


    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    /**
     * Restarts music and the worker, then posts a new LevelRunnable for the remaining delay; on
     * the first resume saved_time is 0, so the gotoLevel the worker has reached so far is used as
     * it is.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (music != null) {
            music.seekTo(savedPosition);
            music.start();

        } else {

            // With no player yet, PicoMusicStarter is posted to the main looper to run 1 ms later.
            int delayMillis = 1;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new PicoMusicStarter(this), delayMillis);


        }
        ProgressTask pt = progressTask;
        pt.paused = false;
        if (pt.worker != null) {
            // Cuts short a 100 ms poll so the worker resumes at once; if the worker is in the 1940
            // ms step sleep instead, that sleep ends early and the catch prints the stack trace.
            pt.worker.interrupt();
        }
        pause_status = false;
        // Restores the progress that onPause saved. A new screen keeps its own, as its delay starts
        // from full.
        if (saved_time != 0) {
            mProgressStatus = prefs.getInt("time", 0);
        }
        if (saved_time != 0) {
            gotoLevel = saved_time;
        }
        Log.d("TAG", "gotoLevel: " + gotoLevel);
        // A new instance each time, since onPause removed the previous one from main.
        task = new LevelRunnable(this);
        // With 174600 ms left at the last pause, the runnable fires 174600 ms from now, while the
        // worker keeps lowering gotoLevel in parallel.
        main.postDelayed(task, gotoLevel);

        if (saved_time != 0) {
            gotoLevel = saved_time;
        }
    }

    /**
     * Runs on its own thread, counting progress steps while the screen is live and polling while
     * paused.
     */
    public final class ProgressTask implements Runnable {

        /**
         * The thread running this task; startUpdateProgressTask sets it, and onResume and
         * onDestroy interrupt it.
         */
        public Thread worker;
        /**
         * Written by onPause and onResume on the main thread and read on the worker thread, hence
         * volatile.
         */
        public volatile boolean paused;

        public ProgressTask() {
            paused = false;
        }

        @Override
        public final void run() {


            // Ends once the screen is destroyed.
            while (!isDestroyed()) {

                // Polls every 100 ms until onResume clears paused or the screen is destroyed.
                while (paused && !isDestroyed()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // woken up by onResume
                    }
                }

                // One step per pass: raise the count, shorten the delay, post a ProgressUpdate to
                // mHandler, then sleep 1940 ms, so 100 steps take about 194 seconds. The loop
                // checks its conditions only between steps.
                while (mProgressStatus < 100 && !pause_status) {
                    //this is where the work that is being done in the background goes

                    mProgressStatus++;
                    // Each step takes its 1940 ms off the delay. After 30 steps from the start,
                    // gotoLevel is 135800.
                    gotoLevel -= 1940;


                    Log.d("TAG", "doUnitOfWork: " + mProgressStatus);
                    //send message to main thread


                    mHandler.post(new ProgressUpdate(GamePlayActivity.this));
                    try {


                        // An interrupt here is caught and printed, and the loop goes on to the
                        // next step.
                        Thread.sleep(1940);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }
    }


    /**
     * Handles every touch event on the four arrows: it picks the Lottie animation, button image
     * and sound for the arrow, and returns false so the click still reaches its listener. Any
     * other view is treated as the down arrow.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        int soundResource;
        int movement = 0;
        int animation = 0;

        if (v.getId() == R.id.buttonRight) {
            animation = R.raw.pico_right;
            movement = R.drawable.fall_right;
            soundResource = R.raw.p_right;


        } else if (v.getId() == R.id.buttonLeft) {
            animation = R.raw.pico_left;
            movement = R.drawable.fall_left;
            soundResource = R.raw.p_left;


        } else if (v.getId() == R.id.buttonUp) {
            animation = R.raw.pico_up;
            movement = R.drawable.fall_up;
            soundResource = R.raw.p_up;


        } else {
            animation = R.raw.pico_down;
            movement = R.drawable.fall_down;
            soundResource = R.raw.p_down;

        }


        // On press, the arrow's animation plays and its sound restarts; on release, everything
        // returns to idle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            binding.imageCharacter.setAnimation(animation);
            binding.imageCharacter.playAnimation();

            // Only one arrow sound plays at a time; the previous player is freed before a new one
            // is made.
            if (arrowSound != null) {
                arrowSound.release();
                arrowSound = null;
            }


            // MediaPlayer.create returns null when it fails, so start would throw; the catch logs
            // that and the tap goes on without sound.
            try {
                arrowSound = MediaPlayer.create(context, soundResource);
                arrowSound.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The pressed arrow gets its clicked image and the other three are reset, so only one
            // arrow is highlighted.
            if (movement == R.drawable.fall_right) {
                binding.buttonRight.setImageResource(R.drawable.right_clicked);
                binding.buttonLeft.setImageResource(R.drawable.fall_left);
                binding.buttonUp.setImageResource(R.drawable.fall_up);
                binding.buttonDown.setImageResource(R.drawable.fall_down);
            } else if (movement == R.drawable.fall_left) {
                binding.buttonRight.setImageResource(R.drawable.fall_right);
                binding.buttonLeft.setImageResource(R.drawable.left_clicked);
                binding.buttonUp.setImageResource(R.drawable.fall_up);
                binding.buttonDown.setImageResource(R.drawable.fall_down);
            } else if (movement == R.drawable.fall_up) {
                binding.buttonRight.setImageResource(R.drawable.fall_right);
                binding.buttonLeft.setImageResource(R.drawable.fall_left);
                binding.buttonUp.setImageResource(R.drawable.up_clicked);
                binding.buttonDown.setImageResource(R.drawable.fall_down);
            } else {
                binding.buttonRight.setImageResource(R.drawable.fall_right);
                binding.buttonLeft.setImageResource(R.drawable.fall_left);
                binding.buttonUp.setImageResource(R.drawable.fall_up);
                binding.buttonDown.setImageResource(R.drawable.down_clicked);
            }


        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Other actions, such as a cancel, leave the highlight and the animation as they are.
            playIdleAnimation();
            binding.buttonRight.setImageResource(R.drawable.fall_right);
            binding.buttonLeft.setImageResource(R.drawable.fall_left);
            binding.buttonUp.setImageResource(R.drawable.fall_up);
            binding.buttonDown.setImageResource(R.drawable.fall_down);
        }
        return false;
    }

    /**
     * Swallows the back key so it cannot leave the play screen; other keys go to the default
     * handling.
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
