/*
 * Builds a JSONObject from alternating key/value arguments and sends it with the event name
 * through the SensorsDataAPI shared instance.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands an event and its key/value pairs on to the analytics SDK. */
public class StatTracker {
    public static void track(String event, String... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            // Pairs are read two at a time, so an odd trailing key is dropped: ("a", "1", "b")
            // gives {"a":"1"}.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException, such as one from a null key, drops the whole event.
            return;
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
