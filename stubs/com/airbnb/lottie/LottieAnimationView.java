package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Lottie's LottieAnimationView (a renderer, not rebuilt): it keeps the raw animation
 * it is given and whether it was told to play, and shows the animation plainly as the fill colour
 * of its first layer's shape, with no frames and no other Lottie features.
 */
public class LottieAnimationView extends ImageView {
    public int animation;
    public boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads and parses the file at once on the calling thread, where Lottie loads the composition
     * in a background task.
     */
    public void setAnimation(int rawRes) {
        animation = rawRes;
        playing = false;
        try (InputStream in = getResources().openRawResource(rawRes)) {
            JSONArray shapes = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("layers").getJSONObject(0).getJSONArray("shapes");
            for (int i = 0; i < shapes.length(); i++) {
                JSONObject shape = shapes.getJSONObject(i);
                if ("fl".equals(shape.getString("ty"))) {
                    JSONArray c = shape.getJSONObject("c").getJSONArray("k");
                    setImageDrawable(new ColorDrawable(Color.argb((float) c.getDouble(3),
                            (float) c.getDouble(0), (float) c.getDouble(1), (float) c.getDouble(2))));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unreadable animation " + rawRes, e);
        }
    }

    /** Plays the animation set last. */
    public void playAnimation() {
        // Only sets the flag; Lottie's playAnimation starts rendering frames.
        playing = true;
    }
}
