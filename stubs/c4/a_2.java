package c4;

import android.content.Context;

/**
 * Stand-in for Google Play's in-app review factory (a Play service, not rebuilt): gives the
 * review manager.
 */
public final class a_2 {
    private a_2() {
    }

    public static d_2 a(Context context) {
        return new d_2();
    }
}
