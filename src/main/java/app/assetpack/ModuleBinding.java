/*
 * Five-way graph factory with two provider slots. The marker array type of the public constructor
 * (none, byte[], char[], short[] or int[]) maps to kind 0 through 4 by way of the private
 * constructor, and get switches on that kind. Markers are ignored once the overload has been
 * chosen.
 */
package app.assetpack;

import android.content.Context;

import di.Provider;

/**
 * Creates a new object on every call from its two providers. Kind 0 gives TaskBinding, 1
 * PackService, 2 DownloadSource, 3 ConfigSource and 4 SessionHandler.
 */
public final class ModuleBinding implements Provider {
   public final Provider first;
   public final Provider second;
   public final int kind;

   public ModuleBinding(Provider tasks, Provider context) {
      this(tasks, context, 0);
   }

   public ModuleBinding(Provider context, Provider config, byte[] marker) {
      this(context, config, 1);
   }

   public ModuleBinding(Provider context, Provider dispatcher, char[] marker) {
      this(context, dispatcher, 2);
   }

   public ModuleBinding(Provider context, Provider storage, short[] marker) {
      this(context, storage, 3);
   }

   public ModuleBinding(Provider config, Provider packState, int[] marker) {
      this(config, packState, 4);
   }

   /**
    * The only place the fields are set; the public forms differ only in the kind they pass.
    */
   private ModuleBinding(Provider first, Provider second, int kind) {
      this.first = first;
      this.second = second;
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            // What first and second mean changes with the kind; here first yields the TaskProvider
            // and second the Context, the reverse of kinds 1 to 3.
            return new TaskBinding((TaskProvider) this.first.get(), (Context) this.second.get());
         case 1:
            return new PackService((Context) this.first.get(), (ConfigSource) this.second.get());
         case 2:
            return new DownloadSource((Context) this.first.get(), (DispatchQueue) this.second.get());
         case 3:
            return new ConfigSource((Context) this.first.get(), (StorageModule) this.second.get());
         // Any kind outside 0 to 3 lands here, and the public constructors set only 4.
         default:
            // The holder is kept, not asked: its delegate is built from this graph, so asking would loop.
            return new SessionHandler((ConfigSource) this.first.get(), this.second);
      }
   }
}
