/*
 * Holds every resolved asset pack part that ManagerFactory kind 0 gathers, plus an unresolved
 * packState provider, so a PackManager can exist before any PackStateDelegate is built. Fields are
 * final and stored as passed.
 */
package app.assetpack;

import di.Provider;

/** Built by ManagerFactory kind 0; keeps what it is handed. */
public final class PackManager {
   public final StateStore stateStore;
   public final Provider<PackStateDelegate> packState;
   public final ExtractorSource extractor;
   public final PackVerifier verifier;
   public final SplitHandler splitHandler;
   public final ListenerHolder listeners;
   public final SessionHandler sessions;
   public final ListenerSource listenerSource;

   public PackManager(StateStore stateStore, Provider<PackStateDelegate> packState, ExtractorSource extractor, PackVerifier verifier, SplitHandler splitHandler, ListenerHolder listeners, SessionHandler sessions, ListenerSource listenerSource) {
      this.stateStore = stateStore;
      this.packState = packState;
      this.extractor = extractor;
      this.verifier = verifier;
      this.splitHandler = splitHandler;
      this.listeners = listeners;
      this.sessions = sessions;
      this.listenerSource = listenerSource;
   }
}
