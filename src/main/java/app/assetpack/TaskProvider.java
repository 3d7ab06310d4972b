/*
 * Holder that TaskFactory fills with a resolved config, storage module, state store, dispatcher,
 * locale, executor and clock. The PackStateDelegate and the StateDelegate stay behind providers,
 * so building a TaskProvider builds neither one. Fields are final and stored as passed.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import clock.ClockSource;
import di.Provider;

/** Built by TaskFactory; keeps what it is handed. */
public final class TaskProvider {
   public final ConfigSource config;
   public final Provider<PackStateDelegate> packState;
   public final Provider<StateDelegate> state;
   public final StorageModule contextSource;
   public final StateStore stateStore;
   public final DispatchQueue dispatcher;
   public final LocaleSource locale;
   public final Executor executor;
   public final ClockSource clock;

   public TaskProvider(ConfigSource config, Provider<PackStateDelegate> packState, Provider<StateDelegate> state, StorageModule contextSource, StateStore stateStore, DispatchQueue dispatcher, LocaleSource locale, Executor executor, ClockSource clock) {
      this.config = config;
      this.packState = packState;
      this.state = state;
      this.contextSource = contextSource;
      this.stateStore = stateStore;
      this.dispatcher = dispatcher;
      this.locale = locale;
      this.executor = executor;
      this.clock = clock;
   }
}
