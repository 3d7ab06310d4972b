/*
 * Holds one final ConfigSource, stored as passed with no null check.
 */
package app.assetpack;

/** Built by ModuleFactory kind 1; keeps what it is handed. */
public final class PackVerifier {
   public final ConfigSource config;

   public PackVerifier(ConfigSource config) {
      this.config = config;
   }
}
