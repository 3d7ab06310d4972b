/*
 * Plain holder pairing a context with a StorageModule; both fields are final, set once in the
 * constructor and never checked for null.
 */
package app.assetpack;

import android.content.Context;

/** Built by ModuleBinding, short[] form; keeps what it is handed. */
public final class ConfigSource {
   public final Context context;
   public final StorageModule storage;

   public ConfigSource(Context context, StorageModule storage) {
      this.context = context;
      this.storage = storage;
   }
}
