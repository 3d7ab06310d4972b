/*
 * Holder of a resolved PackManager, StateStore, dispatcher, locale and two executors, with
 * packState kept as a provider so building this delegate does not build a PackStateDelegate.
 * Fields are final and stored as passed. The two Executor fields are separate slots and hold the
 * same executor if both providers return it.
 */
package app.assetpack;

import android.content.Context;

import java.util.concurrent.Executor;

import di.Provider;

/** Built by ManagerFactory kind 1; what AssetPackComponent.stateHolder gives; keeps what it is handed. */
public final class StateDelegate {
   public final Context context;
   public final StateStore stateStore;
   public final PackManager manager;
   public final Provider<PackStateDelegate> packState;
   public final DispatchQueue dispatcher;
   public final LocaleSource locale;
   public final Executor executor;
   public final Executor backgroundExecutor;

   public StateDelegate(Context context, StateStore stateStore, PackManager manager, Provider<PackStateDelegate> packState, DispatchQueue dispatcher, LocaleSource locale, Executor executor, Executor backgroundExecutor) {
      this.context = context;
      this.stateStore = stateStore;
      this.manager = manager;
      this.packState = packState;
      this.dispatcher = dispatcher;
      this.locale = locale;
      this.executor = executor;
      this.backgroundExecutor = backgroundExecutor;
   }
}
