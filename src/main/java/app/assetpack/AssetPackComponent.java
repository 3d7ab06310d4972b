/*
 * Builds the asset pack object graph by hand: most fields hold providers made from earlier ones
 * and wrapped by Memoizer.memoize, so the constructor runs in dependency order. The null array
 * casts, such as (char[])null, only pick a constructor overload. Two DelegateHolder fields break a
 * dependency cycle. They are created empty, handed to the factories that need them, and get their
 * delegates near the end, once the providers those delegates depend on exist.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import clock.ClockSource;
import di.DelegateHolder;
import di.Memoizer;
import di.Provider;
import modules.ModuleFactory;
import timekeeping.ClockFactory;

public final class AssetPackComponent {
   public final AppModuleFactory appModule;
   public Provider<ClockSource> clockProvider;
   public Provider<ConfigSource> configProvider;
   public ContextModule contextModule;
   public Provider<DispatchQueue> dispatcherProvider;
   public Provider<DownloadSource> downloadProvider;
   public Provider<Executor> executorProvider;
   public Provider<ExtractorSource> extractorProvider;
   public Provider<ListenerHolder> listenerProvider;
   public Provider<LocaleSource> localeProvider;
   public Provider<PackManager> managerProvider;
   public Provider<String> packNameProvider;
   public DelegateHolder packStateStore;
   public Provider<PackService> serviceProvider;
   public Provider<SessionHandler> sessionProvider;
   public Provider<SplitHandler> splitProvider;
   public DelegateHolder stateHolder;
   public Provider<StateStore> stateProvider;
   public Provider<StorageModule> storageProvider;
   public Provider<TaskProvider> taskProvider;
   public Provider<PackVerifier> verifierProvider;

   public AssetPackComponent(AppModuleFactory appModule) {
      this.appModule = appModule;
      // ContextProvider casts the provider it is given to ContextModule, so packNameProvider only
      // works because this field is a ContextModule.
      this.contextModule = new ContextModule(appModule);
      this.storageProvider = Memoizer.memoize(new ModuleFactory(this.contextModule, (char[])null));
      this.configProvider = Memoizer.memoize(new ModuleBinding(this.contextModule, this.storageProvider, (short[])null));
      // The short[] marker selects kind 3 in ExecutorProvider, so this yields a new DispatchQueue.
      this.dispatcherProvider = Memoizer.memoize(new ExecutorProvider((short[])null));
      this.downloadProvider = Memoizer.memoize(new ModuleBinding(this.contextModule, this.dispatcherProvider, (char[])null));
      // Supplies the package name taken from the context module.
      this.packNameProvider = Memoizer.memoize(new ContextProvider(this.contextModule));
      // Empty until packStateDelegate is assigned, but already passed to stateProvider,
      // extractorProvider, listenerProvider and others. The chain through sessionSource,
      // stateHolder and stateProvider reaches back to this holder, so its delegate cannot be built
      // first.
      this.packStateStore = new DelegateHolder<>();
      // The no-argument constructor selects kind 0, a single-thread executor on
      // ThreadFactories.singleThreadFactory.
      this.executorProvider = Memoizer.memoize(new ExecutorProvider());
      this.stateProvider = Memoizer.memoize(new StateFactory(this.configProvider, this.packStateStore, this.dispatcherProvider, this.executorProvider));
      // A second forward slot with the same pattern; its delegate needs managerProvider, which is
      // built from providers that take this holder.
      this.stateHolder = new DelegateHolder<>();
      this.extractorProvider = Memoizer.memoize(new StateFactory(this.configProvider, this.packStateStore, this.stateHolder, this.dispatcherProvider, null));
      this.verifierProvider = Memoizer.memoize(new ModuleFactory(this.configProvider, 1));
      this.splitProvider = Memoizer.memoize(new ModuleFactory(this.configProvider));
      this.clockProvider = Memoizer.memoize(ClockFactory.INSTANCE);
      this.listenerProvider = Memoizer.memoize(new SessionFactory(this.configProvider, this.packStateStore, this.stateProvider, this.executorProvider, this.dispatcherProvider, this.clockProvider));
      this.sessionProvider = Memoizer.memoize(new ModuleBinding(this.configProvider, this.packStateStore, (int[])null));
      Provider packStateSource = Memoizer.memoize(new ModuleFactory(this.packStateStore, (byte[])null));
      Provider listenerSource = Memoizer.memoize(new ListenerFactory(this.stateProvider, this.configProvider, packStateSource));
      // Combines nearly every earlier provider, so it must come after all of them and before
      // stateDelegate, which takes it.
      this.managerProvider = Memoizer.memoize(new ManagerFactory(this.stateProvider, this.packStateStore, this.extractorProvider, this.verifierProvider, this.splitProvider, this.listenerProvider, this.sessionProvider, listenerSource));
      // The char[] marker selects kind 2, a LocaleSource.
      this.localeProvider = Memoizer.memoize(new ExecutorProvider((char[])null));
      // The byte[] marker selects kind 1, a single-thread executor on
      // ThreadFactories.backgroundThreadFactory.
      Provider defaultsProvider = Memoizer.memoize(new ExecutorProvider((byte[])null));
      DelegateHolder stateHolder = this.stateHolder;
      Provider stateDelegate = Memoizer.memoize(new ManagerFactory(this.contextModule, this.stateProvider, this.managerProvider, this.packStateStore, this.dispatcherProvider, this.localeProvider, this.executorProvider, defaultsProvider, null));
      // a delegate may be set only once
      if (stateHolder.delegate != null) {
         throw new IllegalStateException();
      }
      // Closes the first cycle. From here, stateHolder refers to stateDelegate.
      stateHolder.delegate = stateDelegate;
      // Built after stateHolder has its delegate, and needed by packStateDelegate below.
      Provider sessionSource = Memoizer.memoize(new SessionFactory(this.packNameProvider, this.stateHolder, this.dispatcherProvider, this.contextModule, this.storageProvider, this.executorProvider, null));
      DelegateHolder packStateStore = this.packStateStore;
      Provider packStateDelegate = Memoizer.memoize(new ListenerFactory(this.contextModule, this.downloadProvider, sessionSource, null));
      if (packStateStore.delegate != null) {
         throw new IllegalStateException();
      }
      // Closes the second cycle, so packStateStore now refers to packStateDelegate.
      packStateStore.delegate = packStateDelegate;
      Provider contextSource = Memoizer.memoize(new ModuleFactory(this.contextModule, 0));
      // Takes both holders, which are now filled, plus most shared providers. The result is kept
      // in taskProvider and in the local tasks.
      Provider tasks = this.taskProvider = Memoizer.memoize(new TaskFactory(this.configProvider, this.packStateStore, this.stateHolder, contextSource, this.stateProvider, this.dispatcherProvider, this.localeProvider, this.executorProvider, this.clockProvider));
      Memoizer.memoize(new ModuleBinding(tasks, this.contextModule));
      this.serviceProvider = Memoizer.memoize(new ModuleBinding(this.contextModule, this.configProvider, (byte[])null));
   }
}
