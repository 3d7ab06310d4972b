/*
 * Static ThreadFactory lambdas for the asset pack executors; each call makes a new, unstarted
 * thread with a fixed name and the creating thread's priority unless it is set.
 */
package app.assetpack;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactories {
   public static final ThreadFactory singleThreadFactory = runnable -> new Thread(runnable, "AssetPackExecutor");

   // Same, at the lowest priority.
   public static final ThreadFactory backgroundThreadFactory = runnable -> {
      Thread thread = new Thread(runnable, "AssetPackBackgroundExecutor");
      thread.setPriority(Thread.MIN_PRIORITY);
      return thread;
   };

   /**
    * Private, so the holder is never instantiated.
    */
   private ThreadFactories() {
   }
}
