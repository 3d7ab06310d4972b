package overlay;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the outside SDK's decoration layer that the game screens add over their content:
 * an empty layer.
 */
public class DecorOverlayView extends FrameLayout {
    public DecorOverlayView(Context context) {
        super(context);
    }
}
