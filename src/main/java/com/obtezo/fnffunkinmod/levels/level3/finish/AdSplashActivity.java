/*
 * Shows a splash layout in immersive full screen, sends one fresh GET for the banner feed, and
 * after three seconds replaces itself with HomeActivity. The feed's answer goes to
 * ResponseListener and any error goes to RequestErrorListener.
 */
package com.obtezo.fnffunkinmod.levels.level3.finish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.fnffunkinmod.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import common.RequestErrorListener;
import common.ResponseListener;

public class AdSplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lo);
        RequestQueue queue = Volley.newRequestQueue(this);
        // invalidate with fullExpire true marks any cached copy as expired, so the request below
        // goes to the network instead of being answered from the cache.
        queue.getCache().invalidate("https://banner.example/items/banner/ads.json", true);

        StringRequest request = new StringRequest(Request.Method.GET, "https://banner.example/items/banner/ads.json", new ResponseListener(this), new RequestErrorListener());
        queue.add(request);
        // The queue's threads end once the feed has answered.
        queue.addRequestFinishedListener(finished -> queue.stop());
        // Hides the status and navigation bars; in sticky immersive mode a swipe only shows them
        // briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runs on the main thread after 3000 ms, whether or not the feed has answered; finish()
        // keeps Back from returning to the splash.
        new Handler().postDelayed(() -> {

            startActivity(new Intent(this, HomeActivity.class));
            finish();

        }, 3000);


    }


}
