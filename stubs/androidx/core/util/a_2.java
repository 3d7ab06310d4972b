// Stand-in for androidx.core's string-building helper (obfuscated name a_2): appends four strings
// to a builder and returns the text.
package androidx.core.util;

public final class a_2 {
   public static String a(StringBuilder builder, String a, String b, String c, String d) {
      builder.append(a);
      builder.append(b);
      builder.append(c);
      builder.append(d);
      return builder.toString();
   }
}
