/*
 * Checks the message of AssetPackException: a listed code gets its name and a reference link, an
 * unlisted code gets only the prefix, and 0 is refused.
 */
package app.assetpack;

import static org.junit.Assert.*;

import org.junit.Test;

public class AssetPackExceptionTest {
   @Test
   public void namesAndLinksKnownCodeOnly() {
      assertEquals("Asset Pack Download Error(-6): NETWORK_ERROR (https://developer.android.com/reference/com/google/"
            + "android/play/core/assetpacks/model/AssetPackErrorCode.html#NETWORK_ERROR)",
            new AssetPackException(-6).getMessage());
      // -99 has no entry, so nothing follows the colon.
      assertEquals("Asset Pack Download Error(-99): ", new AssetPackException(-99).getMessage());
   }

   @Test(expected = IllegalArgumentException.class)
   public void refusesZeroCode() {
      new AssetPackException(0);
   }
}
