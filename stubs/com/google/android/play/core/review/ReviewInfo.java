package com.google.android.play.core.review;

/**
 * Stand-in for Google Play's ReviewInfo (a Play service, not rebuilt): the token of a review
 * request.
 */
public final class ReviewInfo {
}
