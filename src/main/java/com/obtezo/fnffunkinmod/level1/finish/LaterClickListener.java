/*
 * Click handler that dismisses the dialog it was built with, attached to the rating dialog's later
 * text.
 */
package com.obtezo.fnffunkinmod.level1.finish;

import android.app.Dialog;
import android.view.View;

public final class LaterClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public LaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
