package com.obtezo.fnffunkinmod.l.level1;

import e4.p_2;

/**
 * Completion handler that ignores the outcome, so the review flow result is never checked.
 */
public final class EmptyTaskListener implements e4.a_2<Void> {
    @Override
    public final void a(p_2 task) {
    }
}
