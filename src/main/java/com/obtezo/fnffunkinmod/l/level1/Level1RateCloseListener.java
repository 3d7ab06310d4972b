/*
 * Dismisses the dialog supplied to its constructor whenever its view is clicked, and keeps no
 * other state.
 */
package com.obtezo.fnffunkinmod.l.level1;

import android.app.Dialog;
import android.view.View;

public final class Level1RateCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public Level1RateCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
