package com.facebook.rebound;

import android.view.Choreographer;

/**
 * Stand-in for Rebound's frame looper (a spring animation library, not rebuilt): holds the
 * Choreographer it runs on.
 */
public final class a_2 {
    public final Choreographer choreographer;

    public a_2(Choreographer choreographer) {
        this.choreographer = choreographer;
    }
}
