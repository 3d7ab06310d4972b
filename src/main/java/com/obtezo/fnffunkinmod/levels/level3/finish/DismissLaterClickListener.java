/*
 * Click handler that dismisses the dialog it was built with; HomeActivity attaches it to the
 * rating dialog's Later text.
 */
package com.obtezo.fnffunkinmod.levels.level3.finish;

import android.app.Dialog;
import android.view.View;

public final class DismissLaterClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissLaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
