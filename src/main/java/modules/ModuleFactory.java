/*
 * Raw, untyped provider that picks what to build from kind, which is set by whichever constructor
 * is used; nothing is cached, so each get() makes a fresh object.
 */
package modules;

import android.content.Context;

import app.assetpack.ConfigSource;
import app.assetpack.PackStateSource;
import app.assetpack.PackVerifier;
import app.assetpack.SplitHandler;
import app.assetpack.StorageModule;
import di.Provider;

/**
 * Creates a new object on every call from its one provider. Kind 0 gives StorageModule, 1
 * PackVerifier, 2 SplitHandler and 3 PackStateSource.
 */
public final class ModuleFactory implements Provider {
   public final Provider source;
   public final int kind;

   public ModuleFactory(Provider source, int kind) {
      this.source = source;
      this.kind = kind;
   }

   public ModuleFactory(Provider config) {
      this(config, 2);
   }

   // Same kind as 0.
   public ModuleFactory(Provider context, char[] marker) {
      this(context, 0);
   }

   /**
    * The array parameters only tell the overloads apart and are never read; the single-argument
    * form gives kind 2.
    */
   public ModuleFactory(Provider packState, byte[] marker) {
      this(packState, 3);
   }

   @Override
   public final Object get() {
      // Kind 1 is reached only through the two-argument constructor, and any kind above 2 falls to
      // the default.
      switch (this.kind) {
         case 0:
            return new StorageModule((Context) this.source.get());
         case 1:
            return new PackVerifier((ConfigSource) this.source.get());
         case 2:
            return new SplitHandler((ConfigSource) this.source.get());
         default:
            // The holder is kept, not asked: its delegate is built from this graph, so asking would loop.
            return new PackStateSource(this.source);
      }
   }
}
