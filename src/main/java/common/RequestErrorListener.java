/*
 * Receives Volley's failure callback for the promo feed, and the error's text, such as the
 * connection error's name, goes into the log.
 */
package common;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of the promo feed request: logs why the feed was not fetched.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("TAG", "promo feed request failed: " + error);
    }
}
