/*
 * Volley's success callback for the promo feed: the response body replaces the static apps array
 * that BannerPromote reads.
 */
package common;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the promo feed for the banners. The feed is a JSON array of apps, each with the "name"
 * a banner shows and the "link" it opens.
 */
public final class ResponseListener implements Response.Listener<String> {
    /** The promoted apps of the last feed that parsed; empty until one does. */
    public static JSONArray apps = new JSONArray();

    public final Activity activity;

    public ResponseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // Only a body that parses as a JSON array replaces apps; if parsing fails, the
            // previous list stays in place, even if it is still empty.
            apps = new JSONArray(response);
        } catch (JSONException e) {
            Log.e("TAG", "promo feed not read: " + e.getMessage());
        }
    }
}
