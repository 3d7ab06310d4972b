/*
 * Exception whose domain is always the fixed string "GMA"; two static factories build not-loaded
 * and missing-query errors from an ad request's placement id.
 */
package ads.scar;

import scarads.ScarAdRequest;

public final class ScarGmaException extends ScarException {

    @Override
    public final String getDomain() {
        return "GMA";
    }

    /**
     * With no code given, defaults to SCAR_NOT_PRESENT with a null message and passes the
     * arguments through.
     */
    public ScarGmaException(Object... arguments) {
        super(ScarErrorCode.SCAR_NOT_PRESENT, null, arguments);
    }

    public ScarGmaException(ScarErrorCode code, String message, Object... arguments) {
        super(code, message, arguments);
    }

    public static ScarGmaException notLoadedError(ScarAdRequest scarAdRequest) {
        String message = String.format("Cannot show ad that is not loaded for placement %s", scarAdRequest.placementId);
        // Arguments are, in order, placement id, query info and the same formatted message.
        return new ScarGmaException(ScarErrorCode.AD_NOT_LOADED_ERROR, message, scarAdRequest.placementId, scarAdRequest.queryInfo, message);
    }

    public static ScarGmaException missingQueryInfoError(ScarAdRequest scarAdRequest) {
        String message = String.format("Missing queryInfoMetadata for ad %s", scarAdRequest.placementId);
        return new ScarGmaException(ScarErrorCode.QUERY_NOT_FOUND_ERROR, message, scarAdRequest.placementId, scarAdRequest.queryInfo, message);
    }
}
