package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Lottie's LottieAnimationView (a renderer, not rebuilt): it keeps the raw animation
 * it is given and whether it was told to play; it draws nothing.
 */
public class LottieAnimationView extends ImageView {
    public int animation;
    public boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        animation = rawRes;
        playing = false;
    }

    /** Plays the animation set last. */
    public void c() {
        playing = true;
    }
}
