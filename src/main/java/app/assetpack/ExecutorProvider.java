package app.assetpack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import di.Ensure;
import di.Provider;

public final class ExecutorProvider implements Provider {
   public final int kind;

   /**
    * Creates a new object on every call. Kinds 0 and 1 give single-thread executors with different
    * thread factories, 2 gives LocaleSource, and any other kind gives DispatchQueue.
    */
   @Override
   public final Object get() {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            return kind != 2 ? new DispatchQueue() : new LocaleSource();
         } else {
            ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactories.backgroundThreadFactory);
            Ensure.notNull(service);
            return service;
         }
      } else {
         ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactories.singleThreadFactory);
         Ensure.notNull(service);
         return service;
      }
   }

   // The marker parameters only select which kind is provided.
   public ExecutorProvider() {
      kind = 0;
   }

   public ExecutorProvider(byte[] marker) {
      kind = 1;
   }

   public ExecutorProvider(char[] marker) {
      kind = 2;
   }

   public ExecutorProvider(short[] marker) {
      kind = 3;
   }
}
