/*
 * Fills a text view from the shared feed in ResponseListener.apps at the moment the listener is
 * set, so a feed that arrives later only reaches banners set up after it.
 */
package com.obtezo.fnffunkinmod.pr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Random;

import banner.BannerAdCallback;
import common.ResponseListener;

/**
 * Banner that shows one app of the kept promo feed; a tap opens the app's link.
 */
public class BannerPromote extends TextView {
    public BannerPromote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a promoted app and tells the listener, or tells it that the list is empty. */
    public void setOnBannerListener(BannerAdCallback listener) {
        if (ResponseListener.apps.length() == 0) {
            listener.onBannerAdFailed();
            return;
        }
        // Picks a random index in [0, length), for example 0, 1 or 2 for three apps; optString
        // gives an empty string for a missing "name" or "link".
        JSONObject app = ResponseListener.apps.optJSONObject(new Random().nextInt(ResponseListener.apps.length()));
        setText(app.optString("name"));
        setOnClickListener(v -> {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("link"))));
            listener.onBannerAdClicked();
        });
        listener.onBannerAdLoaded();
    }
}
