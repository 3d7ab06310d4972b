/*
 * Graph factory whose output depends on the constructor used: the three-provider form sets kind 0,
 * and the form with an extra byte[] marker sets kind 1. The marker is never stored; it exists only
 * so the two overloads can be told apart.
 */
package app.assetpack;

import android.content.Context;

import di.Provider;

/**
 * Creates a new object on every call. Kind 0 gives ListenerSource, 1 PackStateDelegate.
 */
public final class ListenerFactory implements Provider {
   public final Provider[] providers;
   public final int kind;

   public ListenerFactory(Provider stateStore, Provider config, Provider packStateSource) {
      this.providers = new Provider[] {stateStore, config, packStateSource};
      this.kind = 0;
   }

   public ListenerFactory(Provider context, Provider download, Provider sessionSource, byte[] marker) {
      this.providers = new Provider[] {context, download, sessionSource};
      this.kind = 1;
   }

   @Override
   public final Object get() {
      // Each provider is asked once per call, in array order, so a provider that does not cache
      // builds fresh inputs every time.
      Provider[] p = this.providers;
      if (this.kind == 0) {
         return new ListenerSource((StateStore) p[0].get(), (ConfigSource) p[1].get(), (PackStateSource) p[2].get());
      }
      return new PackStateDelegate((Context) p[0].get(), (DownloadSource) p[1].get(), (SessionSource) p[2].get());
   }
}
