// Stand-in for the ad SDK's request parameters of a position (none are read here).
package unnamed;

public class AdParams {
}
