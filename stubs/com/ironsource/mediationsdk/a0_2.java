package com.ironsource.mediationsdk;

import android.app.Dialog;

/**
 * Stand-in for the SDK helper that the screens share to set up a dialog: window feature,
 * cancelable, background and content view.
 */
public final class a0_2 {
    private a0_2() {
    }

    public static void b(Dialog dialog, int feature, boolean cancelable, int colorRes, int layoutRes) {
        dialog.requestWindowFeature(feature);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawableResource(colorRes);
        dialog.setContentView(layoutRes);
    }
}
