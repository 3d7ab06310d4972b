/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package clock;

/**
 * Tells the time now, in milliseconds since the epoch.
 */
public interface ClockSource {
   long now();
}
