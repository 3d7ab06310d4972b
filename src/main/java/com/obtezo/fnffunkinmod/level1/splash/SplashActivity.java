/*
 * Shows a splash layout for three seconds while fetching a promo feed over Volley, with any cached
 * copy expired first, then starts the mm activity and finishes itself. The fetch and the timer run
 * independently. The response goes to ResponseListener along with this activity, and errors go to
 * RequestErrorListener. Navigation happens after 3000 ms whether or not the feed has answered.
 */
package com.obtezo.fnffunkinmod.level1.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.fnffunkinmod.R;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.safedk.android.utils.Logger;

import com.obtezo.fnffunkinmod.b.mm;
import common.RequestErrorListener;
import common.ResponseListener;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lo);

        // Instantiate the RequestQueue.
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://cdn.example/items/promo_banner/promo_ads.json";
        Cache cache = queue.getCache();
        // Passing true fully expires the cached entry for this URL, so the GET goes to the network
        // instead of being served from cache.
        cache.invalidate(url, true);


        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new ResponseListener(this),
                new RequestErrorListener());


        // Add the request to the RequestQueue.
        queue.add(stringRequest);
        // The queue's threads end once the feed has answered.
        queue.addRequestFinishedListener(finished -> queue.stop());


        // Immersive-sticky mode with hidden status and navigation bars; a swipe shows them only
        // briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Also sets the window fullscreen flag, alongside the decor view flags above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                safeStartActivity(SplashActivity.this, new Intent(SplashActivity.this, mm.class));
                // Finishing the splash keeps a back press on the next screen from returning here.
                SplashActivity.this.finish();
            }

            // Logs the call and skips a null intent before starting the activity.
            public static void safeStartActivity(Context context, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                context.startActivity(intent);
            }
        }, 3000);
    }
}
