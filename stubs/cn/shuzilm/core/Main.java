// Stand-in for the device-id SDK (cn.shuzilm.core.Main), which can't be had here: it keeps the token and
// settings it is given and hands out one random id per process.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    public static final Map<String, String> config = new HashMap<>();
    public static String token;
    private static final String ID = UUID.randomUUID().toString();

    public static void init(Context context, String userToken) {
        token = userToken;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static String getQueryID(Context context) {
        return ID;
    }
}
