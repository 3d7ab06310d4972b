package com.onesignal;

import android.util.Log;

/**
 * Stand-in for the OneSignal SDK's logging helper: writes the message to the Android log.
 */
public final class m1_2 {
    private m1_2() {
    }

    public static void e(String message) {
        Log.e("OneSignal", message);
    }
}
