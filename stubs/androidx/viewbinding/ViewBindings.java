package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for AndroidX's ViewBindings (served only as an AAR): finds a view by id in a tree.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Can return rootView itself; AndroidX searches only a ViewGroup root's children and returns
     * null for other roots.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
