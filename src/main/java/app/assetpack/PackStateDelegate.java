/*
 * Holder of a context, a DownloadSource and a SessionSource, each resolved before construction;
 * the fields are final and stored as passed.
 */
package app.assetpack;

import android.content.Context;

/** Built by ListenerFactory kind 1; what AssetPackComponent.packStateStore gives; keeps what it is handed. */
public final class PackStateDelegate {
   public final Context context;
   public final DownloadSource download;
   public final SessionSource sessionSource;

   public PackStateDelegate(Context context, DownloadSource download, SessionSource sessionSource) {
      this.context = context;
      this.download = download;
      this.sessionSource = sessionSource;
   }
}
