/*
 * Abstract base for ad loaders: keeps the bridge given at construction; loader and adCallback
 * start null, and loadedAds starts as an empty concurrent map.
 */
package ads.scar;

import java.util.concurrent.ConcurrentHashMap;

import adloading.AdLoadManager;
import scarads.AdLoadCallback;

public abstract class ScarAdBase implements ScarAdLoader {

    public AdLoadManager loader;
    public AdLoadCallback adCallback;
    public ScarBridge bridge;
    public ConcurrentHashMap loadedAds = new ConcurrentHashMap();

    public ScarAdBase(ScarBridge scarBridge) {
        super();
        this.bridge = scarBridge;
    }
}
