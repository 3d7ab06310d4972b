/*
 * Click handler that only dismisses the one dialog passed to its constructor, which it holds for
 * its whole lifetime.
 */
package com.obtezo.fnffunkinmod.b;

import android.app.Dialog;
import android.view.View;

public final class RateDismissLaterListener implements View.OnClickListener {
    public final Dialog dialog;

    public RateDismissLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
