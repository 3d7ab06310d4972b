package ads.scar;

/**
 * What a ScarAdBase is built with: its link to the ad SDK that hosts it. No member of it is
 * called in this app.
 */
public interface ScarBridge {
}
