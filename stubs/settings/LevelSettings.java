package settings;

/**
 * Stand-in for the ad service's per-level settings (ads are not rebuilt).
 */
public final class LevelSettings {
}
