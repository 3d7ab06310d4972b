/*
 * Holder pairing a context with a DispatchQueue; both fields are final, stored as given with no
 * null checks.
 */
package app.assetpack;

import android.content.Context;

/** Built by ModuleBinding, char[] form; keeps what it is handed. */
public final class DownloadSource {
   public final Context context;
   public final DispatchQueue dispatcher;

   public DownloadSource(Context context, DispatchQueue dispatcher) {
      this.context = context;
      this.dispatcher = dispatcher;
   }
}
