/*
 * Shows a full-screen picker with three level buttons, a menu button, a rate button and a
 * promotional banner, all wired up in onCreate. onCreate asks for an in-app review flow as soon as
 * the screen is created, so the review prompt can appear without any tap. Each navigation button
 * opens its target through ActivityNavigator and then writes 0 under "time" in the "timer"
 * preferences. The rate button instead builds a custom dialog: its later and close controls only
 * dismiss it, and its submit button is handed to RateSubmitListener. The lifecycle overrides add
 * nothing to super.
 */
package com.obtezo.fnffunkinmod.b;

import game.ui.BannerAdListener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.l.level1.EmptyTaskListener;
import com.obtezo.fnffunkinmod.l.level1.Level1SelectActivity;
import com.obtezo.fnffunkinmod.l.level2.Level2SelectActivity;
import com.obtezo.fnffunkinmod.l.level3.Level3SelectActivity;
import com.obtezo.fnffunkinmod.pr.BannerPromote;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import rating.RateSubmitListener;

import navigation.ActivityNavigator;

public class LevelSelectActivity extends AppCompatActivity {
    public ImageView level1Button;
    public ImageView level2Button;
    public ImageView level3Button;
    public ImageView rateButton;
    public ImageView menuButton;
    /**
     * Holds the "timer" preferences editor, which stays null until onCreate assigns it; the click
     * handlers use it, so they depend on onCreate having run first.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, because until then they
        // return null and the setOnClickListener calls would throw NullPointerException.
        setContentView(R.layout.n_);
        // Passing the fullscreen flag as both value and mask changes only that bit, which hides the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //----------promote------------------
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());

        // Each lookup needs a view with that id in the layout set above; a missing id leaves the
        // field null, and its listener setup below then fails.
        this.level1Button = findViewById(R.id.cubelevel1);
        this.level2Button = findViewById(R.id.cubelevel2);
        this.level3Button = findViewById(R.id.cubelevel3);
        this.rateButton = findViewById(R.id.rate);
        new Dialog(this);
        this.menuButton = findViewById(R.id.menu);
        // This one editor is shared by all the buttons below, and each click overwrites "time"
        // with 0 and applies it asynchronously.
        this.prefsEditor = getSharedPreferences("timer", MODE_PRIVATE).edit();

        /////////----------------------------for rate--------------- /////////////
        // create ReviewManager
        final ReviewManager reviewManager = ReviewManagerFactory.create(this);
        // request a ReviewInfo object
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // listen for result in case you need to know if call failed
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public final void onComplete(@NonNull Task<ReviewInfo> task) {
                // A ReviewInfo is taken only from a successful task, because getResult on a failed
                // task throws; the other branch reads the exception message and goes no further.
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    // ask to launch the in-app review
                    reviewManager.launchReviewFlow(LevelSelectActivity.this, reviewInfo).addOnCompleteListener(new EmptyTaskListener());
                } else {
                    // Something went wrong when requesting the object.
                    task.getException().getMessage();
                }
            }
        });


        // Opens Level1SelectActivity and then resets "time" to 0 in the same click; the level 2,
        // level 3 and menu handlers repeat this pattern and differ only in the target class.
        this.level1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityNavigator.instance.openActivity(LevelSelectActivity.this, Level1SelectActivity.class);
                LevelSelectActivity.this.prefsEditor.putInt("time", 0);
                LevelSelectActivity.this.prefsEditor.apply();
            }
        });
        this.level2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityNavigator.instance.openActivity(LevelSelectActivity.this, Level2SelectActivity.class);
                LevelSelectActivity.this.prefsEditor.putInt("time", 0);
                LevelSelectActivity.this.prefsEditor.apply();
            }
        });
        this.level3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityNavigator.instance.openActivity(LevelSelectActivity.this, Level3SelectActivity.class);
                LevelSelectActivity.this.prefsEditor.putInt("time", 0);
                LevelSelectActivity.this.prefsEditor.apply();
            }
        });
        // Leads to mm rather than a level but still resets "time", just as the level buttons do.
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityNavigator.instance.openActivity(LevelSelectActivity.this, mm.class);
                LevelSelectActivity.this.prefsEditor.putInt("time", 0);
                LevelSelectActivity.this.prefsEditor.apply();
            }
        });
        // This is the one button that leaves "time" alone, and it builds a new dialog on every
        // tap.
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The full-screen no-title theme together with a transparent window background
                // means the window draws no backdrop of its own behind the rateusdialog views.
                Dialog rateDialog = new Dialog(LevelSelectActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With cancel disabled, back presses and taps outside do not close the dialog, so
                // it closes through its own controls, such as tvLater and ivClose below.
                rateDialog.setCancelable(false);
                rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateDialog.setContentView(R.layout.rateusdialog);

                // These lookups search the dialog's own content, which is why setContentView on
                // the dialog must come first.
                AppCompatButton submit = rateDialog.findViewById(R.id.submit);
                RatingBar ratingBar = rateDialog.findViewById(R.id.ratingbar);
                TextView tvLater = rateDialog.findViewById(R.id.tvLater);
                AppCompatImageView ivClose = rateDialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(new RateDismissLaterListener(rateDialog));
                ivClose.setOnClickListener(new RateDismissCloseListener(rateDialog));

                // No rating is read at this point: the bar itself, the dialog and the activity are
                // all handed to RateSubmitListener.
                submit.setOnClickListener(new RateSubmitListener(LevelSelectActivity.this, ratingBar, rateDialog));
                rateDialog.show();
            }
        });

    }

    /**
     * onPause, onRestart and onResume only delegate to super.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
