/*
 * Full-screen chooser for the first level's two phases, with menu and rate buttons and a
 * promotional banner. onCreate requests the in-app review flow straight away and launches it when
 * a ReviewInfo comes back. The phase1 button opens Level1AudioActivity and the phase2 button opens
 * SplashActivity. Both phase buttons, and the menu button that leads to mm, go through
 * ActivityNavigator and then reset "time" in the "timer" preferences to 0. The rate button shows a
 * non-cancelable custom dialog that its later and close controls dismiss, with the submit button
 * handled by RateSubmitListener.
 */
package com.obtezo.fnffunkinmod.l.level1;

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
import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.level1.splash.SplashActivity;
import com.obtezo.fnffunkinmod.pr.BannerPromote;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import game.ui.BannerAdListener;
import rating.RateSubmitListener;

import navigation.ActivityNavigator;

public class Level1SelectActivity extends AppCompatActivity {
    public ImageView phase1Button;
    public ImageView phase2Button;
    public ImageView rateButton;
    public ImageView menuButton;
    /**
     * Set once in onCreate to an editor for the "timer" file; the handlers share it, and each put
     * is followed at once by apply to write that single change.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout comes first so the lookups below find their views; a missing id would leave a
        // field null, and its setOnClickListener call would throw.
        setContentView(R.layout.n1_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //----------promote------------------
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());


        this.phase1Button = findViewById(R.id.phase1);
        this.phase2Button = findViewById(R.id.phase2);
        this.rateButton = findViewById(R.id.rate);
        new Dialog(this);
        this.menuButton = findViewById(R.id.menu);
        // This one editor is shared by every button below, and each click overwrites "time" with 0
        // and applies it asynchronously.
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
                // The flow is launched only with a result in hand, because getResult on a failed
                // task throws; the else branch only reads the exception message.
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    // ask to launch the in-app review
                    reviewManager.launchReviewFlow(Level1SelectActivity.this, reviewInfo).addOnCompleteListener(new EmptyTaskListener());
                } else {
                    // Something went wrong when requesting the object.
                    task.getException().getMessage();
                }
            }
        });


        // phase1 leads to the audio player screen, and the reset of "time" runs after the
        // navigation call within the same click.
        this.phase1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityNavigator.instance.openActivity(Level1SelectActivity.this, Level1AudioActivity.class);
                Level1SelectActivity.this.prefsEditor.putInt("time", 0);
                Level1SelectActivity.this.prefsEditor.apply();
            }
        });
        // phase2 goes to SplashActivity instead, with the same reset of "time".
        this.phase2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityNavigator.instance.openActivity(Level1SelectActivity.this, SplashActivity.class);
                Level1SelectActivity.this.prefsEditor.putInt("time", 0);
                Level1SelectActivity.this.prefsEditor.apply();
            }
        });
        // The menu button also goes to mm and resets "time" exactly as the phase buttons do.
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityNavigator.instance.openActivity(Level1SelectActivity.this, mm.class);
                Level1SelectActivity.this.prefsEditor.putInt("time", 0);
                Level1SelectActivity.this.prefsEditor.apply();
            }
        });
        // Builds a fresh dialog on every tap; because setCancelable(false) blocks back presses and
        // taps outside, it closes through its own controls, such as Level1RateLaterListener and
        // Level1RateCloseListener.
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Dialog rateDialog = new Dialog(Level1SelectActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateDialog.setCancelable(false);
                // The transparent background means the dialog window draws no backdrop behind the
                // rateusdialog views.
                rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateDialog.setContentView(R.layout.rateusdialog);

                AppCompatButton submit = rateDialog.findViewById(R.id.submit);
                RatingBar ratingBar = rateDialog.findViewById(R.id.ratingbar);
                TextView tvLater = rateDialog.findViewById(R.id.tvLater);
                AppCompatImageView ivClose = rateDialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(new Level1RateLaterListener(rateDialog));
                ivClose.setOnClickListener(new Level1RateCloseListener(rateDialog));

                // The rating bar is handed over as it is, so no rating value is read when the
                // dialog opens.
                submit.setOnClickListener(new RateSubmitListener(Level1SelectActivity.this, ratingBar, rateDialog));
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
