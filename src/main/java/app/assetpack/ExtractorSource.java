/*
 * Holds a ConfigSource and a DispatchQueue resolved before construction, while packState and state
 * stay providers, so nothing is built from them until a user of this object calls get on them.
 */
package app.assetpack;

import di.Provider;

/** Built by StateFactory kind 1; keeps what it is handed. */
public final class ExtractorSource {
   public final ConfigSource config;
   public final Provider<PackStateDelegate> packState;
   public final Provider<StateDelegate> state;
   public final DispatchQueue dispatcher;

   public ExtractorSource(ConfigSource config, Provider<PackStateDelegate> packState, Provider<StateDelegate> state, DispatchQueue dispatcher) {
      this.config = config;
      this.packState = packState;
      this.state = state;
      this.dispatcher = dispatcher;
   }
}
