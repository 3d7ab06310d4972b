/*
 * Inflates R.layout.mm in onCreate; on each tap the play listener hands this activity and
 * LevelSelectActivity.class to the shared ActivityNavigator instance.
 */
package com.obtezo.fnffunkinmod.b;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.fnffunkinmod.R;

import navigation.ActivityNavigator;

/**
 * Main menu: its play button opens the level picker.
 */
public class mm extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mm);
        findViewById(R.id.play).setOnClickListener(view -> ActivityNavigator.instance.openActivity(this, LevelSelectActivity.class));
    }
}
