package com.facebook.rebound;

/**
 * Stand-in for Rebound's spring system (a spring animation library, not rebuilt): holds its
 * looper.
 */
public final class c_2 {
    public final a_2 looper;

    public c_2(a_2 looper) {
        this.looper = looper;
    }
}
