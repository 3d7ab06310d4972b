/*
 * Abstract asset pack error: an int code with an optional message and details.
 */
package app.assetpack;

import androidx.annotation.Nullable;

public abstract class AssetPackError {
   @Nullable
   public abstract String getDetails();

   public abstract int getErrorCode();

   @Nullable
   public abstract String getMessage();
}
