/*
 * Holder pairing a context with a ConfigSource; both fields are final and stored as passed,
 * without null checks.
 */
package app.assetpack;

import android.content.Context;

/** Built by ModuleBinding, byte[] form; keeps what it is handed. */
public final class PackService {
   public final Context context;
   public final ConfigSource config;

   public PackService(Context context, ConfigSource config) {
      this.context = context;
      this.config = config;
   }
}
