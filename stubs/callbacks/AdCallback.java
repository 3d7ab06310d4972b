package callbacks;

/**
 * Stand-in for the ad service's callback (ads are not rebuilt).
 */
public final class AdCallback {
}
