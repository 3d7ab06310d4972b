/*
 * Holds one context in a final field, stored as passed and unchecked for null.
 */
package app.assetpack;

import android.content.Context;

/** Built by ModuleFactory kind 0 (also its char[] form); keeps what it is handed. */
public final class StorageModule {
   public final Context context;

   public StorageModule(Context context) {
      this.context = context;
   }
}
