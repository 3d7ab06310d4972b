/*
 * Click handler that only closes its stored dialog; each click calls dismiss on that same
 * instance.
 */
package com.obtezo.fnffunkinmod.l.level1;

import android.app.Dialog;
import android.view.View;

public final class Level1RateLaterListener implements View.OnClickListener {
    public final Dialog dialog;

    public Level1RateLaterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
