/*
 * Builds the asset pack graph on the test application and checks three things: every provider
 * hands out one shared object, objects receive the very instances their providers give, and the
 * delegate holders are joined.
 */
package app.assetpack;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import di.Provider;

@RunWith(RobolectricTestRunner.class)
public class AssetPackComponentTest {
   @Test
   public void buildsEachObjectOnceAndJoinsTheDelegates() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      AssetPackComponent c = new AssetPackComponent(new AppModuleFactory(context));
      for (Provider<?> p : Arrays.<Provider<?>>asList(c.clockProvider, c.configProvider, c.dispatcherProvider,
            c.downloadProvider, c.executorProvider, c.extractorProvider, c.listenerProvider, c.localeProvider,
            c.managerProvider, c.serviceProvider, c.sessionProvider, c.splitProvider, c.stateProvider,
            c.storageProvider, c.taskProvider, c.verifierProvider, c.packStateStore, c.stateHolder)) {
         // Two calls that return the same object show that the provider caches its first result.
         assertSame(p.get(), p.get());
      }
      assertEquals(context.getPackageName(), c.packNameProvider.get());
      assertSame(c.storageProvider.get(), c.configProvider.get().storage);
      assertSame(c.configProvider.get(), c.verifierProvider.get().config);
      // stateHolder and packStateStore give the delegates, which the task and state providers then
      // reach through their own holders.
      StateDelegate state = (StateDelegate) c.stateHolder.get();
      assertSame(c.managerProvider.get(), state.manager);
      assertSame(state, c.taskProvider.get().state.get());
      PackStateDelegate packState = (PackStateDelegate) c.packStateStore.get();
      assertSame(packState, c.stateProvider.get().packState.get());
      assertSame(c.downloadProvider.get(), packState.download);

      ExecutorService executor = (ExecutorService) c.executorProvider.get();
      // Two tasks running on the same thread, and not on the test's thread, show that a single
      // worker thread is reused.
      Thread worker = executor.submit(Thread::currentThread).get();
      assertSame(worker, executor.submit(Thread::currentThread).get());
      assertNotSame(Thread.currentThread(), worker);
      // Shut down so the worker thread does not outlive the test.
      executor.shutdown();
   }
}
