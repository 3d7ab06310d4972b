package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play's in-app review manager (a Play service, not rebuilt): both tasks
 * complete successfully and nothing is shown.
 */
public final class ReviewManager {
    /** Asks for a review; the task's result is the ReviewInfo. */
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    /** Launches the review flow for the given ReviewInfo. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // Shows nothing; Play's version may display the review card.
        return new Task<>(null);
    }
}
