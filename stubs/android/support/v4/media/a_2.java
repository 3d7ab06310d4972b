package android.support.v4.media;

/**
 * Stand-in for a support-library string helper: the text followed by the number.
 */
public final class a_2 {
    private a_2() {
    }

    public static String b(String text, int number) {
        return text + number;
    }
}
