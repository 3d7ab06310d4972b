/*
 * Click handler that closes its stored dialog and nothing more; the same dialog is dismissed on
 * every click.
 */
package com.obtezo.fnffunkinmod.l.level1;

import android.app.Dialog;
import android.view.View;

public final class AudioRateLaterListener implements View.OnClickListener {
    public final Dialog dialog;

    public AudioRateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
