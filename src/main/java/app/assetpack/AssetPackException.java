/*
 * Exception for a nonzero asset pack download error code; its message holds the code and, for a
 * known code, its name.
 */
package app.assetpack;

import errorcodes.AssetPackErrorNames;
import exceptions.StandardException;

public final class AssetPackException extends StandardException {
   public AssetPackException(int errorCode) {
      super(String.format("Asset Pack Download Error(%d): %s", errorCode, errorDescription(errorCode)));
      // This check has to follow the super call, so the message is built before a zero code is
      // rejected.
      if (errorCode == 0) {
         throw new IllegalArgumentException("errorCode should not be 0.");
      }
   }

   // Name of a known error code with a link to its documentation, or empty.
   private static String errorDescription(int errorCode) {
      // An unknown code gives an empty description, so the message ends after the colon.
      if (!AssetPackErrorNames.errorNames.containsKey(errorCode)) {
         return "";
      }
      String name = AssetPackErrorNames.errorNames.get(errorCode);
      String anchor = AssetPackErrorNames.errorAnchors.get(errorCode);
      return name + " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#"
              + anchor + ")";
   }
}
