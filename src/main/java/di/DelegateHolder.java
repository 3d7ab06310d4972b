/*
 * Forwards every get() to delegate, which must be set before the first call or a
 * NullPointerException follows.
 */
package di;

/**
 * A provider that can be handed out before the provider it forwards to exists; delegate is set later.
 */
public final class DelegateHolder<T> implements Provider<T> {
   public Provider<T> delegate;

   @Override
   public final T get() {
      return this.delegate.get();
   }
}
