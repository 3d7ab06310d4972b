/*
 * Holder grouping a StateStore, a ConfigSource and a PackStateSource, all resolved before
 * construction; the fields are final and never checked for null.
 */
package app.assetpack;

/** Built by ListenerFactory kind 0; keeps what it is handed. */
public final class ListenerSource {
   public final StateStore stateStore;
   public final ConfigSource config;
   public final PackStateSource packStateSource;

   public ListenerSource(StateStore stateStore, ConfigSource config, PackStateSource packStateSource) {
      this.stateStore = stateStore;
      this.config = config;
      this.packStateSource = packStateSource;
   }
}
