/*
 * Holder of a pack name string and the resolved dispatcher, context, storage and executor, plus an
 * unresolved StateDelegate provider, so building this holder does not build a StateDelegate.
 * Fields are final and stored as passed.
 */
package app.assetpack;

import android.content.Context;

import java.util.concurrent.Executor;

import di.Provider;

/** Built by SessionFactory kind 1; keeps what it is handed. */
public final class SessionSource {
   public final String packName;
   public final Provider<StateDelegate> state;
   public final DispatchQueue dispatcher;
   public final Context context;
   public final StorageModule storage;
   public final Executor executor;

   public SessionSource(String packName, Provider<StateDelegate> state, DispatchQueue dispatcher, Context context, StorageModule storage, Executor executor) {
      this.packName = packName;
      this.state = state;
      this.dispatcher = dispatcher;
      this.context = context;
      this.storage = storage;
      this.executor = executor;
   }
}
