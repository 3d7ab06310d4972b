/*
 * Holder of a resolved ConfigSource, DispatchQueue and Executor, with packState kept as a provider
 * so a StateStore can be built before any PackStateDelegate exists. Fields are final and stored as
 * passed.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import di.Provider;

/** Built by StateFactory kind 0; keeps what it is handed. */
public final class StateStore {
   public final ConfigSource config;
   public final Provider<PackStateDelegate> packState;
   public final DispatchQueue dispatcher;
   public final Executor executor;

   public StateStore(ConfigSource config, Provider<PackStateDelegate> packState, DispatchQueue dispatcher, Executor executor) {
      this.config = config;
      this.packState = packState;
      this.dispatcher = dispatcher;
      this.executor = executor;
   }
}
