/*
 * Single-kind graph factory: each get resolves seven of its nine slots in array order and hands
 * slots 1 and 2 on as providers.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import clock.ClockSource;
import di.Provider;

/**
 * Creates a new TaskProvider on every call. The holders are kept, not asked: their delegates are
 * built from this graph, so asking would loop.
 */
public final class TaskFactory implements Provider<TaskProvider> {
   public final Provider[] providers;

   public TaskFactory(Provider config, Provider packState, Provider state, Provider contextSource, Provider stateStore, Provider dispatcher, Provider locale, Provider executor, Provider clock) {
      this.providers = new Provider[] {config, packState, state, contextSource, stateStore, dispatcher, locale, executor, clock};
   }

   @Override
   public final TaskProvider get() {
      Provider[] p = this.providers;
      // Slot map: 0 ConfigSource, 1 packState, 2 state, 3 StorageModule, 4 StateStore, 5
      // DispatchQueue, 6 LocaleSource, 7 Executor, 8 ClockSource. A provider that returns another
      // type fails at its cast.
      return new TaskProvider((ConfigSource) p[0].get(), p[1], p[2], (StorageModule) p[3].get(), (StateStore) p[4].get(), (DispatchQueue) p[5].get(), (LocaleSource) p[6].get(), (Executor) p[7].get(), (ClockSource) p[8].get());
   }
}
