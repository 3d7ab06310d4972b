/*
 * Level 2 picker that goes fullscreen, gives its banner a BannerAdListener and routes the phase1
 * and menu buttons through ActivityNavigator.openOnClick, which receives the shared timer editor.
 */
package com.obtezo.fnffunkinmod.l.level2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.l.level2.bf.GameLevelActivity;
import com.obtezo.fnffunkinmod.pr.BannerPromote;

import game.ui.BannerAdListener;
import navigation.ActivityNavigator;

/**
 * Picker for level 2. Every navigation button also writes 0 to the stored "time" value.
 */
public class Level2SelectActivity extends AppCompatActivity {
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.n2_);
        // Set after setContentView; hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());
        // One editor on the private "timer" file, created before the openOnClick calls that take
        // it and shared by both buttons.
        this.prefsEditor = getSharedPreferences("timer", MODE_PRIVATE).edit();
        ActivityNavigator.instance.openOnClick(this, R.id.phase1, GameLevelActivity.class, prefsEditor);
        ActivityNavigator.instance.openOnClick(this, R.id.menu, mm.class, prefsEditor);
    }
}
