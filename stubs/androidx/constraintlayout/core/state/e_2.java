package androidx.constraintlayout.core.state;

import android.util.Log;

import com.android.volley.Response;

/**
 * Stand-in for the library helper that the splash screens pass as Volley's error listener: it
 * logs the error.
 */
public final class e_2 {
    public static final Response.ErrorListener b = error -> Log.e("TAG", "promo feed request failed: " + error);

    private e_2() {
    }
}
