/*
 * Completion callback for a Void task that ignores the result, whether the task succeeded or
 * failed.
 */
package com.obtezo.fnffunkinmod.l.level1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmptyTaskListener implements OnCompleteListener<Void> {
    @Override
    public final void onComplete(Task<Void> task) {
    }
}
