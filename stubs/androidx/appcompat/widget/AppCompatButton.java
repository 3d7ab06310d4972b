package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for AndroidX AppCompat's AppCompatButton (served only as an AAR): a plain Button.
 */
public class AppCompatButton extends Button {
    /**
     * Only the inflation constructor is kept; AppCompatButton also has Context-only and
     * style-attribute constructors.
     */
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
