package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's ConstraintLayout (served only as an AAR): a plain FrameLayout, with no
 * constraint solver.
 */
public class ConstraintLayout extends FrameLayout {
    /**
     * Only the inflation constructor is kept; ConstraintLayout also has Context-only and style
     * constructors.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
