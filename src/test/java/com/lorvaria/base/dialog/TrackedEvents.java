/*
 * Collects every event the analytics SDK reports so that a test can wait for one by name and read
 * its properties. listen() registers a new collector with the shared SensorsDataAPI instance.
 * trackEvent appends on whatever thread the SDK uses, and properties() waits through
 * TestCommonApp.await until a matching event has been appended.
 */
package com.lorvaria.base.dialog;

import com.lorvaria.base.TestCommonApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.lorvaria.base.TestCommonApp;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/** Hears the events that the running analytics SDK tracks. */
final class TrackedEvents implements SAEventListener {
    /**
     * Copy-on-write, so the SDK thread can append while a test thread iterates in first() without
     * a ConcurrentModificationException.
     */
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();

    static TrackedEvents listen() {
        TrackedEvents listener = new TrackedEvents();
        SensorsDataAPI.sharedInstance().addEventListener(listener);
        return listener;
    }

    /** The properties of the first event named name, waited for. */
    JSONObject properties(String name) throws InterruptedException {
        TestCommonApp.await(() -> first(name) != null);
        return first(name).optJSONObject("properties");
    }

    /**
     * Scans in arrival order, so the earliest event with that name wins; an event with no "event"
     * key never matches a non-empty name.
     */
    private JSONObject first(String name) {
        for (JSONObject event : events) {
            if (name.equals(event.optString("event"))) {
                return event;
            }
        }
        return null;
    }

    @Override
    public void trackEvent(JSONObject event) {
        events.add(event);
    }

    /**
     * The login, logout, identify and anonymous-id hooks are required by SAEventListener but
     * ignored; only tracked events are recorded.
     */
    @Override
    public void login() {}

    @Override
    public void logout() {}

    @Override
    public void identify() {}

    @Override
    public void resetAnonymousId() {}
}
