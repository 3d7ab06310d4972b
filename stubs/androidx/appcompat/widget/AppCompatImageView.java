package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for AndroidX AppCompat's AppCompatImageView (served only as an AAR): a plain ImageView.
 */
public class AppCompatImageView extends ImageView {
    /**
     * Only the inflation constructor is kept; AppCompatImageView also has Context-only and
     * style-attribute constructors.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
