/*
 * Adapts AppModuleFactory to the Provider interface so graph factories can ask for a Context;
 * every get returns the same held context rather than a new one.
 */
package app.assetpack;

import android.content.Context;

import di.Provider;

/**
 * Supplies the context held by the app module.
 */
public final class ContextModule implements Provider<Context> {
   public final AppModuleFactory appModule;

   public ContextModule(AppModuleFactory appModule) {
      this.appModule = appModule;
   }

   @Override
   public final Context get() {
      return this.appModule.context;
   }
}
