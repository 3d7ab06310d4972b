/*
 * Dismisses the dialog it was given at construction when its view is clicked, and does nothing
 * else.
 */
package com.obtezo.fnffunkinmod.b;

import android.app.Dialog;
import android.view.View;

public final class RateDismissCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public RateDismissCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
