package c4;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import e4.p_2;

/**
 * Stand-in for Google Play's in-app review manager (a Play service, not rebuilt): both tasks
 * complete successfully and nothing is shown.
 */
public final class d_2 {
    /** Asks for a review; the task's result is the ReviewInfo. */
    public p_2 b() {
        return new p_2(new ReviewInfo());
    }

    /** Launches the review flow for the given ReviewInfo. */
    public p_2 a(Activity activity, ReviewInfo reviewInfo) {
        return new p_2(null);
    }
}
