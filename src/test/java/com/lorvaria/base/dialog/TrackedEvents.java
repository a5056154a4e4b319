package com.lorvaria.base.dialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/** Hears the events that the running analytics SDK tracks. */
final class TrackedEvents implements SAEventListener {
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();

    static TrackedEvents listen() {
        TrackedEvents listener = new TrackedEvents();
        SensorsDataAPI.sharedInstance().addEventListener(listener);
        return listener;
    }

    /** The properties of the first event named name, waited for up to two seconds. */
    JSONObject properties(String name) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            for (JSONObject event : events) {
                if (name.equals(event.optString("event"))) {
                    return event.optJSONObject("properties");
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + name + " among " + events);
    }

    @Override
    public void trackEvent(JSONObject event) {
        events.add(event);
    }

    @Override
    public void login() {}

    @Override
    public void logout() {}

    @Override
    public void identify() {}

    @Override
    public void resetAnonymousId() {}
}
