/*
 * Graph factory with two layouts in one provider array: kind 0 builds a ListenerHolder, and kind
 * 1, chosen by the byte[] marker, builds a SessionSource. Slot 1 is passed on unresolved in both
 * kinds, while every other slot is resolved once per get, in array order.
 */
package app.assetpack;

import android.content.Context;

import java.util.concurrent.Executor;

import clock.ClockSource;
import di.Provider;

/**
 * Creates a new object on every call. Kind 0 gives ListenerHolder, 1 SessionSource. The holders are
 * kept, not asked: their delegates are built from this graph, so asking would loop.
 */
public final class SessionFactory implements Provider {
   public final Provider[] providers;
   public final int kind;

   public SessionFactory(Provider config, Provider packState, Provider stateStore, Provider executor, Provider dispatcher, Provider clock) {
      this.providers = new Provider[] {config, packState, stateStore, executor, dispatcher, clock};
      this.kind = 0;
   }

   public SessionFactory(Provider packName, Provider state, Provider dispatcher, Provider context, Provider storage, Provider executor, byte[] marker) {
      this.providers = new Provider[] {packName, state, dispatcher, context, storage, executor};
      this.kind = 1;
   }

   @Override
   public final Object get() {
      Provider[] p = this.providers;
      if (this.kind == 0) {
         return new ListenerHolder((ConfigSource) p[0].get(), p[1], (StateStore) p[2].get(), (Executor) p[3].get(), (DispatchQueue) p[4].get(), (ClockSource) p[5].get());
      }
      // Kind 1 expects slot 0 to yield a String pack name; any other type fails with
      // ClassCastException at this cast.
      return new SessionSource((String) p[0].get(), p[1], (DispatchQueue) p[2].get(), (Context) p[3].get(), (StorageModule) p[4].get(), (Executor) p[5].get());
   }
}
