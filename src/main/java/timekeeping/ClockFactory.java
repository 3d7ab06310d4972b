/*
 * Supplies a clock that reads the system's wall time in milliseconds on every call.
 */
package timekeeping;

import clock.ClockSource;
import di.Provider;

public final class ClockFactory implements Provider<ClockSource> {
   public static final ClockFactory INSTANCE = new ClockFactory();

   @Override
   public final ClockSource get() {
      return System::currentTimeMillis;
   }
}
