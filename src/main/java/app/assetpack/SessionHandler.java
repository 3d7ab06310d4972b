/*
 * Holder of a resolved ConfigSource and an unresolved packState provider; its constructor only
 * assigns fields, so creating one never builds a PackStateDelegate.
 */
package app.assetpack;

import di.Provider;

/** Built by ModuleBinding, int[] form; keeps what it is handed. */
public final class SessionHandler {
   public final ConfigSource config;
   public final Provider<PackStateDelegate> packState;

   public SessionHandler(ConfigSource config, Provider<PackStateDelegate> packState) {
      this.config = config;
      this.packState = packState;
   }
}
