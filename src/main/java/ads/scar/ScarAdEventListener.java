/*
 * Callbacks for ad load success or failure, opening and closing.
 */
package ads.scar;

public interface ScarAdEventListener {

    void onAdLoaded();

    void onAdFailedToLoad(int error, String message);

    void onAdOpened();

    void onAdClosed();
}
