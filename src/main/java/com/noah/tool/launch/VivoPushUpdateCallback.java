/*
 * Posts each received update string to a backend URL under a field. Both the path and the field
 * name are decoded at call time, and send is given no listener.
 */
package com.noah.tool.launch;

import unnamed.AppGlobals;
import unnamed.MessageBus;
import unnamed.StringCodec;

/** Gets the push updates posted on PushTopics.updateTopic and reports each to the backend. */
public class VivoPushUpdateCallback implements MessageBus.Callback<String> {
    @Override
    public void onMessage(String update) {
        AppGlobals.postRequest(AppGlobals.buildUrl(StringCodec.decode("")))
                .put(StringCodec.decode(""), update)
                .send(null);
    }
}
