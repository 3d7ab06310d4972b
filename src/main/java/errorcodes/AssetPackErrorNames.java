/*
 * Builds two lookup tables from parallel arrays once, when the class loads; the anchors table
 * holds the same strings as the names table.
 */
package errorcodes;

import java.util.HashMap;

/**
 * The codes of AssetPackErrorCode in the public Android reference: their names, and the anchors of
 * their entries on that page (the same names).
 */
public final class AssetPackErrorNames {
   public static final HashMap<Integer, String> errorNames = new HashMap<>();
   public static final HashMap<Integer, String> errorAnchors = new HashMap<>();

   static {
      int[] codes = {0, -1, -2, -3, -4, -5, -6, -7, -10, -11, -12, -13, -14, -15, -100};
      String[] names = {"NO_ERROR", "APP_UNAVAILABLE", "PACK_UNAVAILABLE", "INVALID_REQUEST",
              "DOWNLOAD_NOT_FOUND", "API_NOT_AVAILABLE", "NETWORK_ERROR", "ACCESS_DENIED",
              "INSUFFICIENT_STORAGE", "PLAY_STORE_NOT_FOUND", "NETWORK_UNRESTRICTED", "APP_NOT_OWNED",
              "CONFIRMATION_NOT_REQUIRED", "UNRECOGNIZED_INSTALLATION", "INTERNAL_ERROR"};
      // Codes and names pair by index, so both arrays must keep the same length and order; for a
      // code that is not listed, such as -99, HashMap.get returns null.
      for (int i = 0; i < codes.length; i++) {
         errorNames.put(codes[i], names[i]);
         errorAnchors.put(codes[i], names[i]);
      }
   }

   private AssetPackErrorNames() {
   }
}
