// Stand-in for the ad SDK's SCAR ad request: a placement id and its query info.
package scarads;

public final class ScarAdRequest {
    public final String placementId;
    public final String queryInfo;

    public ScarAdRequest(String placementId, String queryInfo) {
        this.placementId = placementId;
        this.queryInfo = queryInfo;
    }
}
