/*
 * Supplies the app's HTTP plumbing. It keeps one lazily built Volley queue for each application
 * context, builds URLs on the backend host, and makes JsonRequest builders bound to the
 * Application from CommonApp.Holder; postRequest switches the method to POST.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.lorvaria.base.CommonApp;

import java.io.File;

/** The app's network layer: one Volley queue (on HurlStack), and requests to the app's backend. */
public class AppGlobals {
    private static RequestQueue queue;
    private static Context queueContext;

    /** The queue of the running app, made anew when the app changes. */
    public static synchronized RequestQueue queue(Context context) {
        Context app = context.getApplicationContext();
        // The method is synchronized, so two threads cannot both build a queue. A different
        // application context stops the old queue first so its threads end, and then a fresh queue
        // caches under cache/volley.
        if (queue == null || queueContext != app) {
            if (queue != null) queue.stop();
            queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            queue.start();
            queueContext = app;
        }
        return queue;
    }

    /** The backend's host (string app_host) plus path. */
    public static String buildUrl(String path) {
        return SdkInitializer.Tools.buildUrl(SdkInitializer.Tools.getHost(), path);
    }

    public static JsonRequest.Builder request(String url) {
        JsonRequest.Builder builder = JsonRequest.builder(CommonApp.Holder.get().getApp());
        builder.url = url;
        return builder;
    }

    public static JsonRequest.Builder postRequest(String url) {
        JsonRequest.Builder builder = request(url);
        builder.method = Request.Method.POST;
        return builder;
    }
}
