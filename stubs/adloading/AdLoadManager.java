// Stand-in for the ad SDK's ad load manager: only the type ScarAdBase holds.
package adloading;

public class AdLoadManager {
}
