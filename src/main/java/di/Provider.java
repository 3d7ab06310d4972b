/*
 * One-method interface, so a lambda or a method reference can serve as a provider.
 */
package di;

/**
 * Supplies an object of type T.
 */
public interface Provider<T> {
   T get();
}
