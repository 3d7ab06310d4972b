/*
 * Holder of one listener setup: config, state store, executor, dispatcher and clock arrive
 * resolved, while packState stays a provider so no PackStateDelegate is built along with this
 * holder. Fields are final and kept exactly as passed.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import clock.ClockSource;
import di.Provider;

/** Built by SessionFactory kind 0; keeps what it is handed. */
public final class ListenerHolder {
   public final ConfigSource config;
   public final Provider<PackStateDelegate> packState;
   public final StateStore stateStore;
   public final Executor executor;
   public final DispatchQueue dispatcher;
   public final ClockSource clock;

   public ListenerHolder(ConfigSource config, Provider<PackStateDelegate> packState, StateStore stateStore, Executor executor, DispatchQueue dispatcher, ClockSource clock) {
      this.config = config;
      this.packState = packState;
      this.stateStore = stateStore;
      this.executor = executor;
      this.dispatcher = dispatcher;
      this.clock = clock;
   }
}
