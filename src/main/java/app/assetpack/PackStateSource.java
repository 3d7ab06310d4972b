/*
 * Wraps just the packState provider and leaves it unresolved, so users of this object decide when
 * a PackStateDelegate is built.
 */
package app.assetpack;

import di.Provider;

/** Built by ModuleFactory kind 3; keeps what it is handed. */
public final class PackStateSource {
   public final Provider<PackStateDelegate> packState;

   public PackStateSource(Provider<PackStateDelegate> packState) {
      this.packState = packState;
   }
}
