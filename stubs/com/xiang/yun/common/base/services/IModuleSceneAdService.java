// Stand-in for the ad SDK's scene service (IModuleSceneAdService), which can't be had here: Default keeps
// the tracked events in memory and runs in net mode 0.
package com.xiang.yun.common.base.services;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public interface IModuleSceneAdService {
    void trackEvent(String event, JSONObject properties);

    int getNetMode();

    class Default implements IModuleSceneAdService {
        public final List<String> events = new ArrayList<>();

        @Override
        public void trackEvent(String event, JSONObject properties) {
            events.add(event + properties);
        }

        @Override
        public int getNetMode() {
            return 0;
        }
    }
}
