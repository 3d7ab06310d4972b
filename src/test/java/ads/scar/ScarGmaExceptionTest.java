/*
 * Checks ScarGmaException's factories: each sets the GMA domain, its own error code, a message
 * naming the placement, and an arguments array.
 */
package ads.scar;

import static org.junit.Assert.*;

import org.junit.Test;
import scarads.ScarAdRequest;

public class ScarGmaExceptionTest {
    @Test
    public void factoriesGiveGmaErrorsWithCodeMessageAndArguments() {
        ScarAdRequest request = new ScarAdRequest("p1", "q1");
        ScarGmaException e = ScarGmaException.notLoadedError(request);
        String message = "Cannot show ad that is not loaded for placement p1";
        assertEquals("GMA", e.getDomain());
        assertEquals(ScarErrorCode.AD_NOT_LOADED_ERROR, e.code);
        assertEquals(message, e.getMessage());
        // The arguments hold the request's two strings, in order, and then the message.
        assertArrayEquals(new Object[] {"p1", "q1", message}, e.arguments);
        e = ScarGmaException.missingQueryInfoError(request);
        message = "Missing queryInfoMetadata for ad p1";
        assertEquals(ScarErrorCode.QUERY_NOT_FOUND_ERROR, e.code);
        assertEquals(message, e.getMessage());
        assertArrayEquals(new Object[] {"p1", "q1", message}, e.arguments);
        // The one-argument constructor gives SCAR_NOT_PRESENT and no message, so its argument is
        // not used as the message.
        e = new ScarGmaException("x");
        assertEquals(ScarErrorCode.SCAR_NOT_PRESENT, e.code);
        assertNull(e.getMessage());
    }
}
