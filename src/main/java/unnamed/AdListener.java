/*
 * Subclasses override only the ad events they need; a load failure carries error text, while a
 * show failure carries none.
 */
package unnamed;

/** Hears what becomes of an ad request; each event does nothing unless overridden. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String errorInfo) {
    }

    public void onAdClosed() {
    }

    public void onAdShowFailed() {
    }
}
