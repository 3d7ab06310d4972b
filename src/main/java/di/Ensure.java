/*
 * Null check that throws a bare NullPointerException, with no message, when given null.
 */
package di;

public final class Ensure {
   private Ensure() {
   }

   public static void notNull(Object value) {
      if (value == null) {
         throw new NullPointerException();
      }
   }
}
