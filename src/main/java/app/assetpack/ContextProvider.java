package app.assetpack;

import android.content.Context;

import androidx.annotation.Nullable;

import di.Provider;

/**
 * Supplies AppModuleFactory.providePackageName applied to the module's context.
 */
public final class ContextProvider implements Provider {
   public final Provider<Context> contextProvider;

   public ContextProvider(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   @Nullable
   public final Object get() {
      // Requires the injected provider to be a ContextModule; any other kind throws
      // ClassCastException.
      ContextModule module = (ContextModule)this.contextProvider;
      return AppModuleFactory.providePackageName(module.get());
   }
}
