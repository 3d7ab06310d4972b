/*
 * Runs a timed rhythm level. Touching one of four arrow buttons plays a character animation and a
 * sound, and each click adds one point, while a background thread moves progress from 0 to 100
 * over 194 seconds. The loop thread writes progress and timeRemaining and the main thread reads
 * and saves them, so both fields are volatile, and the loop's UI updates go through uiHandler.
 * onPause stops the loop, saves progress and the time left, and cancels the end task. onResume
 * restarts the music and the loop and posts LevelEndTask for whatever time remains.
 */
package com.obtezo.fnffunkinmod.levels.level3.finish;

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

import overlay.DecorOverlayView;

import setup.ActivitySetup;

import tasks.LevelEndTask;
import tasks.ProgressUpdateTask;
import rating.RateSubmitListener;
import tasks.StartMusicTask;

import navigation.ActivityNavigator;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Points so far; only incrementScore changes it, once for each button click.
     */
    public int score = 0;
    public TextView scoreText;
    /**
     * Steps taken, from 0 to 100; the loop thread writes it and onPause saves it to prefs under
     * "time".
     */
    public volatile int progress = 0;
    /**
     * Copy of timeRemaining taken in onPause; it stays 0 until the first pause, which is how
     * onResume tells a fresh start from a return.
     */
    public int savedDelay;
    /**
     * 194000 ms equals 100 loop steps of 1940 ms, so the time left reaches 0 exactly when progress
     * reaches 100.
     */
    public volatile int timeRemaining = 194000; // Set the total time of the level in milliseconds.
    public volatile boolean levelPaused = false; // A flag to pause the level.
    /**
     * Bound to the main thread's looper, because the activity is built on that thread; the loop
     * thread posts its UI work here.
     */
    public Handler uiHandler = new Handler();
    public GameLoopRunnable gameLoop;
    /**
     * Holds the pending LevelEndTask; onPause removes it and onResume posts a new one.
     */
    public Handler gameHandler = new Handler();
    public LevelEndTask timeoutTask;
    /**
     * Player for the latest arrow sound; each press releases the previous player before it creates
     * a new one.
     */
    public MediaPlayer hitSound;
    /**
     * Music position in ms, saved in onPause and sought back to in onResume.
     */
    public int savedPosition = 0;

    public static MediaPlayer backgroundMusic;
    public ImageView rateButton, menuButton;
    public ProgressBar progressBar;
    /**
     * Private "timer" store; its "time" key keeps progress across pauses.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Handler pauseHandler = new Handler();
    /**
     * Set to this in onCreate and used as the MediaPlayer context in onTouch.
     */
    public HomeActivity activity;

    /**
     * Adds one to the activity's score, shows it in scoreText and returns the new value; for
     * example a score of 4 becomes 5 and the text reads "5". It sets a view's text, so it must run
     * on the main thread, as the click listeners do.
     */
    public static int incrementScore(HomeActivity activity) {
        Log.e("TAG", "1: 1");
        Log.e("TAG", "2: " + activity.score);
        int newScore = activity.score + 1;
        Log.e("TAG", "3: " + newScore);
        activity.score = newScore;
        Log.e("TAG", "4: " + activity.score);
        activity.scoreText.setText(String.valueOf(activity.score));
        return newScore;
    }

    public final void playIdleAnimation() {
        // Set the animation resource to play when idle.
        binding.imageCharacter.setAnimation(R.raw.bf3_idle);
        binding.imageCharacter.playAnimation();
    }

    // Looks up a view of the inflated layout and fails when it is missing.
    private static <T extends View> T requireView(View root, int id) {
        T found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = getLayoutInflater().inflate(R.layout.activity_game_play5, null, false);
        // Every id checked below must exist in the inflated layout, or onCreate stops with a
        // NullPointerException; only the four buttons and the character are kept, for the binding.
        ImageButton buttonDown = requireView(view, R.id.buttonDown);
        ImageButton buttonLeft = requireView(view, R.id.buttonLeft);
        ImageButton buttonRight = requireView(view, R.id.buttonRight);
        ImageButton buttonUp = requireView(view, R.id.buttonUp);
        requireView(view, R.id.constraintLayout);
        requireView(view, R.id.constraintLayout2);
        requireView(view, R.id.constraintLayout3);
        requireView(view, R.id.constraintLayout33);
        LottieAnimationView imageCharacter = requireView(view, R.id.imageCharacter);
        requireView(view, R.id.imageView);
        requireView(view, R.id.linearLayout);
        requireView(view, R.id.linearLayout2);
        requireView(view, R.id.linearLayout6);
        requireView(view, R.id.linearLayout7);
        requireView(view, R.id.linearLayout8);
        requireView(view, R.id.linearLayout888);
        requireView(view, R.id.lottieAnimationView);
        requireView(view, R.id.menu);
        requireView(view, R.id.rate);
        requireView(view, R.id.seekbar);
        requireView(view, R.id.spookylayout);
        requireView(view, R.id.textViewScore);
        requireView(view, R.id.tvScore1);
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        ConstraintLayout root = (ConstraintLayout) view;
        // binding must be set before the listeners and playIdleAnimation below, because they all
        // use it.
        binding = new GamePlayBinding(root, buttonDown, buttonLeft, buttonRight, buttonUp, imageCharacter);
        setContentView(root);

        prefs = getSharedPreferences("timer", MODE_PRIVATE);
        prefsEditor = prefs.edit();


        activity = this;
        Dialog dialog = new Dialog(this);

        Objects.requireNonNull(this, "Activity should not be null");
        // Reuses the overlay if the content view already holds one with id floating_decor and adds
        // a new one otherwise, so this path attaches at most one.
        ViewGroup decorView = findViewById(android.R.id.content);
        View childView = decorView.findViewById(R.id.floating_decor);
        DecorOverlayView decorLayout;
        if (childView instanceof DecorOverlayView) {
            decorLayout = (DecorOverlayView) childView;
        } else {
            decorLayout = new DecorOverlayView(this);
            decorLayout.setId(R.id.floating_decor);
            decorView.addView(decorLayout);
        }

        SpringSystem.create();


        menuButton = findViewById(R.id.menu);
        rateButton = findViewById(R.id.rate);
        progressBar = findViewById(R.id.seekbar);
        Dialog dialog1 = new Dialog(this);
        progressBar.setProgress(0);
        scoreText = findViewById(R.id.tvScore1);
        Animation scaleUp = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        Animation scaleDown = AnimationUtils.loadAnimation(this, R.anim.scale_down);
        Animation scaleUpReverse = AnimationUtils.loadAnimation(this, R.anim.scale_up2);
        Animation scaleDownReverse = AnimationUtils.loadAnimation(this, R.anim.scale_down2);

        ActivitySetup.apply(this);

        // The touch listeners drive animation, sound and button images, while the click listeners
        // further down add the points; both run because onTouch returns false.
        binding.buttonRight.setOnTouchListener(this);
        binding.buttonLeft.setOnTouchListener(this);
        binding.buttonUp.setOnTouchListener(this);
        binding.buttonDown.setOnTouchListener(this);
        menuButton.setOnClickListener(v -> ActivityNavigator.instance.openActivity(this, mm.class));
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full-screen dialog with a transparent window, built fresh on every tap.
                Dialog rateDialog = new Dialog(HomeActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back and taps outside the dialog don't close it; the Later text and the close
                // image each dismiss it.
                rateDialog.setCancelable(false);
                rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateDialog.setContentView(R.layout.rateusdialog);

                AppCompatButton button = rateDialog.findViewById(R.id.submit);
                RatingBar ratingBar = rateDialog.findViewById(R.id.ratingbar);
                TextView textView = rateDialog.findViewById(R.id.tvLater);
                AppCompatImageView imageView = rateDialog.findViewById(R.id.ivClose);
                textView.setOnClickListener(new DismissLaterClickListener(rateDialog));
                imageView.setOnClickListener(new DismissCloseClickListener(rateDialog));
                button.setOnClickListener(new RateSubmitListener(HomeActivity.this, ratingBar, rateDialog));
                rateDialog.show();
            }
        });
        binding.buttonRight.setOnClickListener(v -> {
            incrementScore(this);
        });
        binding.buttonLeft.setOnClickListener(v -> {
            incrementScore(this);
        });
        binding.buttonUp.setOnClickListener(v -> {
            incrementScore(this);
        });
        binding.buttonDown.setOnClickListener(v -> {
            incrementScore(this);
        });
        playIdleAnimation();
        // The thread starts before onResume has run; levelPaused is still false, so it begins
        // stepping at once.
        gameLoop = new GameLoopRunnable();
        gameLoop.paused = false;
        gameLoop.thread = new Thread(gameLoop);
        gameLoop.thread.start();


    }

    /**
     * Set in onCreate; holds the four arrow buttons and the character view.
     */
    public GamePlayBinding binding;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // backgroundMusic is static and so outlives this activity; it is stopped, released and
        // cleared here, paused or not.
        if (backgroundMusic != null) {
            backgroundMusic.stop();
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (hitSound != null) {
            hitSound.release();
        }
        // Wakes the loop so that it sees the screen is gone and ends.
        gameLoop.thread.interrupt();
    }


    @Override
    public final void onPause() {
        super.onPause();
        pauseHandler.removeCallbacks(null);

        // The position is read after pausing, so onResume seeks back to the same point.
        if (backgroundMusic != null) {
            backgroundMusic.pause();
            savedPosition = backgroundMusic.getCurrentPosition();
        }


        // Both flags halt the loop: paused makes the outer loop wait in 100 ms sleeps, and
        // levelPaused ends the inner stepping after its current 1940 ms sleep.
        gameLoop.paused = true;

        // commit writes progress to storage before this method returns, so onResume can read it
        // back.
        prefsEditor.putInt("time", progress);
        prefsEditor.commit();
        prefsEditor.apply();


        levelPaused = true;
        // For example, after a pause at 10 steps timeRemaining is 194000 - 19400 = 174600, and
        // onResume later uses that as the end task's delay.
        savedDelay = timeRemaining;
        // Without this line the level could end while the screen is paused.
        gameHandler.removeCallbacks(timeoutTask);

    }

    @Override
    public final void onResume() {
        super.onResume();

        // A player left by an earlier run resumes from savedPosition; with no player,
        // StartMusicTask is posted to the main looper 1 ms later.
        if (backgroundMusic != null) {
            backgroundMusic.seekTo(savedPosition);
            backgroundMusic.start();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new StartMusicTask(this), 1);
        }


        gameLoop.paused = false;

        // Cuts short the sleep the loop thread is in, so it sees the cleared flags without waiting
        // out a full sleep.
        if (gameLoop.thread != null) {
            gameLoop.thread.interrupt();
        }
        levelPaused = false;
        // Only progress that onPause saved is restored. A new screen keeps its own, as its time
        // starts from full.
        if (savedDelay != 0) {
            progress = prefs.getInt("time", 0);
        }

        if (savedDelay != 0) {
            timeRemaining = savedDelay;
        }
        Log.d("TAG", "gotoLevel: " + timeRemaining);

        // On the first resume savedDelay is 0, so the task fires after the full 194000 ms; after a
        // pause at 174600 it fires 174600 ms from now. A pause taken with 0 ms left also leaves
        // savedDelay at 0, so the task is posted with no delay.
        timeoutTask = new LevelEndTask(this);
        gameHandler.postDelayed(timeoutTask, timeRemaining);

        if (savedDelay != 0) {
            timeRemaining = savedDelay;
        }


    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // All three values come from the touched view; any view that is not right, left or up
        // counts as down.
        int animation;
        int sound;
        int image;


        if (v.getId() == binding.buttonRight.getId()) {
            animation = R.raw.bf3_right;
            sound = R.raw.b3_right;
            image = R.drawable.fall_right;
        } else if (v.getId() == binding.buttonLeft.getId()) {
            animation = R.raw.bf3_left;
            sound = R.raw.b3_left;
            image = R.drawable.fall_left;
        } else if (v.getId() == binding.buttonUp.getId()) {
            animation = R.raw.bf3_up;
            sound = R.raw.b3_up;
            image = R.drawable.fall_up;
        } else {
            animation = R.raw.bf3_down;
            sound = R.raw.b3_down;
            image = R.drawable.fall_down;
        }

        // On press the character plays that direction, its sound starts, and only the touched
        // button shows its pressed image.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            binding.imageCharacter.setAnimation(animation);
            binding.imageCharacter.playAnimation();


            // Only one hit sound exists at a time, so a quick second press releases the first
            // sound before it ends.
            if (hitSound != null) {
                hitSound.release();
                hitSound = null;
            }

            // MediaPlayer.create returns null when it fails, which makes start() throw; the catch
            // logs that and the touch goes on.
            try {
                hitSound = MediaPlayer.create(activity, sound);
                hitSound.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (image == R.drawable.fall_right) {
                binding.buttonRight.setImageResource(R.drawable.right_clicked);
                binding.buttonLeft.setImageResource(R.drawable.fall_left);
                binding.buttonUp.setImageResource(R.drawable.fall_up);
                binding.buttonDown.setImageResource(R.drawable.fall_down);
            } else if (image == R.drawable.fall_left) {
                binding.buttonRight.setImageResource(R.drawable.fall_right);
                binding.buttonLeft.setImageResource(R.drawable.left_clicked);
                binding.buttonUp.setImageResource(R.drawable.fall_up);
                binding.buttonDown.setImageResource(R.drawable.fall_down);
            } else if (image == R.drawable.fall_up) {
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
            playIdleAnimation();
            binding.buttonRight.setImageResource(R.drawable.fall_right);
            binding.buttonLeft.setImageResource(R.drawable.fall_left);
            binding.buttonUp.setImageResource(R.drawable.fall_up);
            binding.buttonDown.setImageResource(R.drawable.fall_down);
        }
        // Leaving the event unconsumed lets the button handle it as usual, so its click listener
        // still fires and adds the point.
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed here, so it neither finishes this screen nor reaches the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    /**
     * Runs on its own thread for the activity's whole life; it is paused through flags, not by
     * stopping the thread.
     */
    public final class GameLoopRunnable implements Runnable {
        /**
         * Set from the main thread and read by the loop thread, hence volatile.
         */
        public volatile boolean paused = false;

        /**
         * Kept so that onResume and onDestroy can interrupt it.
         */
        public Thread thread;

        @Override
        public final void run() {
            // Ends once the screen is destroyed.
            while (!isDestroyed()) {
                // Wait while the loop is paused.
                if (paused) {
                    try {
                        // An interrupt from onResume ends this sleep early; the exception is
                        // ignored and the loop checks again.
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                    continue;
                }
                // Each step adds 1 to progress, takes 1940 ms from timeRemaining and sleeps 1940
                // ms; it stops at 100 or on pause, and the outer loop keeps spinning.
                while (progress < 100 && !levelPaused) {
                    // For example, after step 1 progress is 1 and timeRemaining is 192060; at step
                    // 100 they reach 100 and 0.
                    progress++;
                    timeRemaining -= 1940;
                    Log.d("TAG", "doUnitOfWork: " + progress);

                    // Passes the update to the main thread through uiHandler instead of touching
                    // views from this thread.
                    uiHandler.post(new ProgressUpdateTask(HomeActivity.this));
                    try {
                        Thread.sleep(1940);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
