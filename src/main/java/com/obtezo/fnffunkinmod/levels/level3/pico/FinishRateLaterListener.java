/*
 * Click handler that dismisses the dialog it was given; LevelFinishActivity attaches it to the
 * rating dialog's later text.
 */
package com.obtezo.fnffunkinmod.levels.level3.pico;

import android.app.Dialog;
import android.view.View;

public final class FinishRateLaterListener implements View.OnClickListener {
    public final Dialog dialog;

    public FinishRateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
