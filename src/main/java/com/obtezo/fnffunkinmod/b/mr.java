/*
 * Inflates R.layout.mr and attaches a fresh BannerAdListener to the banner view; the cast requires
 * that view to be a BannerPromote, or onCreate throws ClassCastException.
 */
package com.obtezo.fnffunkinmod.b;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.pr.BannerPromote;

import game.ui.BannerAdListener;

/**
 * More apps: one promo banner showing an app of the kept feed.
 */
public class mr extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mr);
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());
    }
}
