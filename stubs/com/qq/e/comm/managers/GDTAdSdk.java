// Stand-in for the Tencent ad SDK's manager: set up with an app id it holds a buyer id, "" before or without one.
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class GDTAdSdk {
    private static final GDTAdSdk MANAGER = new GDTAdSdk();
    private String buyerId = "";

    public static void init(Context context, String appId) {
        MANAGER.buyerId = appId == null || appId.isEmpty() ? "" : UUID.nameUUIDFromBytes((context.getPackageName() + appId).getBytes()).toString();
    }

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    public String getBuyerId(Map<String, Object> params) {
        return buyerId;
    }
}
