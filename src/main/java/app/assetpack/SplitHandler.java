/*
 * Keeps a single ConfigSource in a final field, unchecked for null.
 */
package app.assetpack;

/** Built by ModuleFactory kind 2; keeps what it is handed. */
public final class SplitHandler {
   public final ConfigSource config;

   public SplitHandler(ConfigSource config) {
      this.config = config;
   }
}
