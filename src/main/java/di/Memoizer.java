/*
 * Caches a provider's first result behind a lock, so concurrent first calls still ask it only
 * once.
 */
package di;

public final class Memoizer {
   private Memoizer() {
   }

   /**
    * Wraps provider so that it is asked once; every later get() gives the same object.
    */
   public static <T> Provider<T> memoize(final Provider<T> provider) {
      return new Provider<T>() {
         // A separate flag, rather than a null check on value, so a null result is also kept and
         // the provider is never asked again.
         private boolean done;
         private T value;

         @Override
         public synchronized T get() {
            if (!this.done) {
               this.value = provider.get();
               this.done = true;
            }
            return this.value;
         }
      };
   }
}
