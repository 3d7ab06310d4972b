/*
 * Root of the asset pack graph: ContextModule reads its context field, and providePackageName
 * returns the package name of whatever context is handed in.
 */
package app.assetpack;

import android.content.Context;

/**
 * Holds the context the asset pack object graph is built from.
 */
public final class AppModuleFactory {
   public final Context context;

   public AppModuleFactory(Context context) {
      this.context = context;
   }

   public static String providePackageName(Context context) {
      return context.getPackageName();
   }
}
