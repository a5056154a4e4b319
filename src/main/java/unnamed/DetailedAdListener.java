/*
 * Subclasses override onAdShowFailed; the base body ignores the error.
 */
package unnamed;

/** An ad listener that hears why an ad could not be shown. */
public class DetailedAdListener extends AdListener {
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }
}
