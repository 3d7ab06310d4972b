/*
 * Click handler that dismisses the dialog it was given; GamePlayActivity attaches it to the rating
 * dialog's later text.
 */
package com.obtezo.fnffunkinmod.levels.level3.pico;

import android.app.Dialog;
import android.view.View;

public final class GameRateLaterListener implements View.OnClickListener {
    public final Dialog dialog;

    public GameRateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
