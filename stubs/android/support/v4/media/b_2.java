package android.support.v4.media;

/**
 * Stand-in for a support-library string helper: a StringBuilder that starts with the given text.
 */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
