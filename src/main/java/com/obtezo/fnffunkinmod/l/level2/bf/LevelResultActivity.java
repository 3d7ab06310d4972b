/*
 * Result screen for level 2: onCreate goes fullscreen, wires the banner, shows the score stored in
 * the private "score" file (0 if none was saved) and sets four buttons. The rate button reuses
 * GameLevelActivity.rateDialog, so both screens share one dialog layout and its dismiss wiring.
 */
package com.obtezo.fnffunkinmod.l.level2.bf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.b.mr;
import com.obtezo.fnffunkinmod.pr.BannerPromote;

import game.ui.BannerAdListener;
import game.ui.LevelRatingClickListener;
import navigation.ActivityNavigator;

/**
 * Level 2's result screen: shows the kept score, with replay, menu, more apps and rate buttons.
 */
public class LevelResultActivity extends AppCompatActivity {
    public SharedPreferences.Editor timerEditor;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lc_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());
        // Editor on the private "timer" file; in this screen only the replay button uses it.
        timerEditor = getSharedPreferences("timer", MODE_PRIVATE).edit();
        ((TextView) findViewById(R.id.tvScore)).setText(String.valueOf(getSharedPreferences("score", MODE_PRIVATE).getInt("score", 0)));
        findViewById(R.id.reply).setOnClickListener(v -> {
            ActivityNavigator.instance.openActivity(this, GameLevelActivity.class);
            // After the navigator is asked to open the game, the tap writes 0 to "time"; commit
            // writes synchronously, and its boolean result is ignored.
            timerEditor.putInt("time", 0);
            timerEditor.commit();
        });
        findViewById(R.id.menu).setOnClickListener(v -> ActivityNavigator.instance.openActivity(this, mm.class));
        // The menu button opens mm and the moreapps button opens mr, the banner screen.
        findViewById(R.id.moreapps).setOnClickListener(v -> ActivityNavigator.instance.openActivity(this, mr.class));
        findViewById(R.id.rate).setOnClickListener(new LevelResultRatingDialog(this));
    }

    /** The rate button: shows the rate dialog, with LevelRatingClickListener on submit. */
    public static final class LevelResultRatingDialog implements View.OnClickListener {
        public final LevelResultActivity activity;

        public LevelResultRatingDialog(LevelResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // A fresh dialog on each tap; LevelRatingClickListener receives this listener, the
            // rating bar and the dialog.
            Dialog dialog = GameLevelActivity.rateDialog(activity);
            RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
            dialog.findViewById(R.id.submit).setOnClickListener(new LevelRatingClickListener(this, ratingBar, dialog));
            dialog.show();
        }
    }
}
