package com.google.android.play.core.review;

import android.content.Context;

/**
 * Stand-in for Google Play's in-app review factory (a Play service, not rebuilt): gives the
 * review manager.
 */
public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        // Context is ignored, unlike Play's.
        return new ReviewManager();
    }
}
