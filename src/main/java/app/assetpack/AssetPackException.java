package app.assetpack;

import java.util.HashMap;

import errorcodes.AssetPackErrorNames;
import exceptions.StandardException;

public final class AssetPackException extends StandardException {
   public AssetPackException(int errorCode) {
      // super must come first, so the message is formatted before a zero code is rejected.
      super(String.format("Asset Pack Download Error(%d): %s", errorCode, errorDescription(errorCode)));
      if (errorCode == 0) {
         throw new IllegalArgumentException("errorCode should not be 0.");
      }
   }

   // Name of a known error code with a link to its documentation, or empty.
   private static String errorDescription(int errorCode) {
      HashMap names = AssetPackErrorNames.errorNames;
      Integer code = errorCode;
      if (!names.containsKey(code)) {
         return "";
      }
      String name = (String) names.get(code);
      String anchor = (String) AssetPackErrorNames.errorAnchors.get(code);
      // String.valueOf keeps a null name or anchor from throwing; it counts as "null".
      int nameLength = String.valueOf(name).length();
      int anchorLength = String.valueOf(anchor).length();
      // 113 is the length of the fixed text around name and anchor.
      return androidx.core.util.a_2.a(new StringBuilder(nameLength + 113 + anchorLength), name,
              " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#",
              anchor, ")");
   }
}
