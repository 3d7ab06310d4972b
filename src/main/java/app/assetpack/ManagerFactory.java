/*
 * Graph factory switching on kind, which is set by the constructor that ran; the nine-argument
 * form is told apart by its byte[] marker, which is never stored. Each get resolves its slots in
 * array order, except the packState slot, which is handed on as a provider.
 */
package app.assetpack;

import android.content.Context;

import java.util.concurrent.Executor;

import di.Provider;

/**
 * Creates a new object on every call. Kind 0 gives PackManager, 1 StateDelegate. The holder is
 * kept, not asked: its delegate is built from this graph, so asking would loop.
 */
public final class ManagerFactory implements Provider {
   public final Provider[] providers;
   public final int kind;

   public ManagerFactory(Provider stateStore, Provider packState, Provider extractor, Provider verifier, Provider splitHandler, Provider listeners, Provider sessions, Provider listenerSource) {
      this.providers = new Provider[] {stateStore, packState, extractor, verifier, splitHandler, listeners, sessions, listenerSource};
      this.kind = 0;
   }

   public ManagerFactory(Provider context, Provider stateStore, Provider manager, Provider packState, Provider dispatcher, Provider locale, Provider executor, Provider backgroundExecutor, byte[] marker) {
      this.providers = new Provider[] {context, stateStore, manager, packState, dispatcher, locale, executor, backgroundExecutor};
      this.kind = 1;
   }

   @Override
   public final Object get() {
      Provider[] p = this.providers;
      if (this.kind == 0) {
         // Slot map for kind 0: 0 StateStore, 1 packState, 2 ExtractorSource, 3 PackVerifier, 4
         // SplitHandler, 5 ListenerHolder, 6 SessionHandler, 7 ListenerSource. A provider that
         // returns another type fails here with ClassCastException.
         return new PackManager((StateStore) p[0].get(), p[1], (ExtractorSource) p[2].get(), (PackVerifier) p[3].get(), (SplitHandler) p[4].get(), (ListenerHolder) p[5].get(), (SessionHandler) p[6].get(), (ListenerSource) p[7].get());
      }
      // The raw p[3] enters a typed Provider parameter unchecked, so a wrong element type surfaces
      // only later, when a get result is used as a PackStateDelegate.
      return new StateDelegate((Context) p[0].get(), (StateStore) p[1].get(), (PackManager) p[2].get(), p[3], (DispatchQueue) p[4].get(), (LocaleSource) p[5].get(), (Executor) p[6].get(), (Executor) p[7].get());
   }
}
