/*
 * Graph factory whose kind comes from the constructor used. Kind 0 resolves slots 0, 2 and 3 into
 * a StateStore and passes slot 1 on as a provider. Kind 1, chosen by the byte[] marker, resolves
 * slots 0 and 3 into an ExtractorSource and passes slots 1 and 2 through unresolved.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import di.Provider;

/**
 * Creates a new object on every call. Kind 0 gives StateStore, 1 ExtractorSource. The holders are
 * kept, not asked: their delegates are built from this graph, so asking would loop.
 */
public final class StateFactory implements Provider {
   public final Provider[] providers;
   public final int kind;

   public StateFactory(Provider config, Provider packState, Provider dispatcher, Provider executor) {
      this.providers = new Provider[] {config, packState, dispatcher, executor};
      this.kind = 0;
   }

   public StateFactory(Provider config, Provider packState, Provider state, Provider dispatcher, byte[] marker) {
      this.providers = new Provider[] {config, packState, state, dispatcher};
      this.kind = 1;
   }

   @Override
   public final Object get() {
      Provider[] p = this.providers;
      if (this.kind == 0) {
         return new StateStore((ConfigSource) p[0].get(), p[1], (DispatchQueue) p[2].get(), (Executor) p[3].get());
      }
      return new ExtractorSource((ConfigSource) p[0].get(), p[1], p[2], (DispatchQueue) p[3].get());
   }
}
