/*
 * Plays one looping track in a full-screen player that has a play/pause button, a seek bar,
 * elapsed and total time labels, menu and rate buttons, and a banner. onCreate creates the
 * MediaPlayer and sizes the seek bar to the track's length in milliseconds. It then starts a
 * background thread that, once a second while the track plays, copies the position to the bar and
 * the time label. The volatile mediaPlayer field is shared between the UI thread and that thread:
 * onPause pauses the player, and onDestroy releases it and sets the field to null, which ends the
 * polling loop. Pressing back opens a dialog that offers to rate the app on its store page or to
 * return to mm.
 */
package com.obtezo.fnffunkinmod.l.level1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.pr.BannerPromote;
import com.safedk.android.utils.Logger;

import game.ui.BannerAdListener;
import rating.RateSubmitListener;

import navigation.ActivityNavigator;

public class Level1AudioActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView timeText;
    public TextView durationText;
    public SeekBar seekBar;
    public Button playButton;
    /**
     * Marked volatile so the polling thread sees the null that onDestroy writes; every other read
     * and write happens on the UI thread.
     */
    public volatile MediaPlayer mediaPlayer;
    public ImageView rateButton;
    public ImageView menuButton;

    /**
     * Returns quietly for a null intent and otherwise starts it; ActivityNotFoundException is not
     * caught here and reaches the caller, and the store-link fallback in onBackPressed depends on
     * that.
     */
    private static void safeStartActivity(Context context, Intent intent) {
        // Writes a fixed debug line before every launch attempt, including when the intent is
        // null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.m1_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.menuButton = findViewById(R.id.menu);
        this.rateButton = findViewById(R.id.rate);


        //----------promote------------------
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());

        timeText = findViewById(R.id.tvTime);
        durationText = findViewById(R.id.tvDuration);
        seekBar = findViewById(R.id.seekBarTime);
        playButton = findViewById(R.id.btnPlay);

        // MediaPlayer.create returns a player that is already prepared, so getDuration and seekTo
        // work at once; if the resource can't be loaded it returns null and the next line throws.
        mediaPlayer = MediaPlayer.create(this, R.raw.aftertheweek);

        // Because the track loops, playback never completes on its own, so isPlaying stays true
        // until the player is paused or stopped.
        mediaPlayer.setLooping(true);
        mediaPlayer.seekTo(0);
        // Sets both the left and right channels to half volume, on the 0.0 to 1.0 scale.
        mediaPlayer.setVolume(0.5f, 0.5f);

        // The total is formatted once here; for example, a 185000 ms track shows "3:05".
        String formatTime = formatTime(mediaPlayer.getDuration());
        durationText.setText(formatTime);

        // The activity itself handles this button; see onClick below.
        playButton.setOnClickListener(this);

        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Unlike the select screens, this handler goes to mm without touching the "timer"
                // preferences.
                ActivityNavigator.instance.openActivity(Level1AudioActivity.this, mm.class);
            }
        });

        // Builds the same non-cancelable rateusdialog as the select screens, with later and close
        // listeners that only dismiss it.
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Dialog rateDialog = new Dialog(Level1AudioActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateDialog.setCancelable(false);
                rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateDialog.setContentView(R.layout.rateusdialog);

                AppCompatButton submit = rateDialog.findViewById(R.id.submit);
                RatingBar ratingBar = rateDialog.findViewById(R.id.ratingbar);
                TextView tvLater = rateDialog.findViewById(R.id.tvLater);
                AppCompatImageView ivClose = rateDialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(new AudioRateLaterListener(rateDialog));
                ivClose.setOnClickListener(new AudioRateCloseListener(rateDialog));

                submit.setOnClickListener(new RateSubmitListener(Level1AudioActivity.this, ratingBar, rateDialog));
                rateDialog.show();
            }
        });

        // for seekBar
        seekBar.setMax(mediaPlayer.getDuration());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Only drags by the user seek the player; progress set by the polling thread also
                // fires this callback but with fromUser false, so it never feeds back into seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(i);
                    seekBar.setProgress(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // thread for seekBar Update

        Thread updateSeekBar = new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls once a second and exits only after onDestroy has nulled mediaPlayer. The
                // field is copied to a local so a null written between the check and its use can't
                // reach isPlaying; a player that onDestroy releases in that gap throws
                // IllegalStateException, and the loop goes round to see the null.
                while (true) {
                    MediaPlayer player = mediaPlayer;
                    if (player == null) {
                        return;
                    }
                    try {
                        if (player.isPlaying()) {
                            // The position is in milliseconds and is formatted on this thread;
                            // only the view updates are posted to the UI thread, because views may
                            // only be changed there.
                            final double currentPosition = player.getCurrentPosition();

                            final String elapsedTime = formatTime((int) currentPosition);
                            Level1AudioActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    timeText.setText(elapsedTime);
                                    seekBar.setProgress((int) currentPosition);
                                }
                            });
                        }
                        // The thread sleeps one second whether or not the track is playing, so a
                        // paused player is polled at the same rate, and the bar can trail the
                        // audio by up to a second.
                        Thread.sleep(1000);

                    } catch (InterruptedException | IllegalStateException ignored) {

                    }

                }
            }
        });
        updateSeekBar.start();
    }


    /**
     * Converts milliseconds to minutes:seconds, padding the seconds to two digits but not the
     * minutes, and integer division drops any leftover milliseconds. For example, 65432 becomes 65
     * seconds, which is 1 minute and 5 seconds, giving "1:05"; 600000 gives "10:00".
     */
    public final String formatTime(int millis) {
        int totalSeconds = millis / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String str = minutes + ":";
        if (seconds < 10) {
            str = str + "0";
        }
        return str + seconds;
    }

    @Override
    public void onClick(View view) {
        // The id check limits this handler to btnPlay, even though it is a general
        // View.OnClickListener.
        if (view.getId() == R.id.btnPlay) {
            // The toggle follows the player's actual state, and the icon shows the next action:
            // ic_play while paused and ic_pause while playing.
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.playButton.setBackgroundResource(R.drawable.ic_play);
            } else {
                this.mediaPlayer.start();
                this.playButton.setBackgroundResource(R.drawable.ic_pause);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The local copy is used only for the checks; stop and release go through the field, which
        // no other thread writes.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.release();
            // Writing null here is what makes the polling thread return on its next pass.
            this.mediaPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is paused without changing the play button's icon, so after the user returns
        // it still shows ic_pause; onResume does not restart playback, and one tap on the button
        // resumes it.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Back never finishes this activity directly, because super is not called; it only shows this
     * dialog.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder_ = new AlertDialog.Builder(this);
        builder_.setTitle("Rate Us:");
        builder_.setMessage( "Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");
        builder_.setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // The market: URI is tried first; if no app handles it, startActivity throws
                // ActivityNotFoundException, and the same package id is then opened as a web page.
                StringBuilder marketUrl = new StringBuilder("market://details?id=");
                marketUrl.append(Level1AudioActivity.this.getPackageName());
                try {
                    Level1AudioActivity.safeStartActivity(Level1AudioActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl.toString())));
                } catch (ActivityNotFoundException notFound) {
                    StringBuilder webUrl = new StringBuilder("http://play.google.com/store/apps/details?id=");
                    webUrl.append(Level1AudioActivity.this.getPackageName());
                    Level1AudioActivity.safeStartActivity(Level1AudioActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl.toString())));
                }
                // The dialog is dismissed after either launch attempt has been made.
                dialogInterface.dismiss();
            }
        });
        builder_.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Level1AudioActivity.this, mm.class);
                // An existing mm on the back stack is reused and everything above it is closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                safeStartActivity(Level1AudioActivity.this, intent);
            }
        });
        builder_.create();
        builder_.show();
    }
}
