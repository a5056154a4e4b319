/*
 * Wraps Volley's JsonObjectRequest with a builder. The builder gathers the method, the URL, an
 * optional JSON body and the listeners; build creates the request, and send adds it to the queue
 * that AppGlobals gives for the stored context. Listeners default to the logging no-op pair, so a
 * request sent without handlers still reports failures to LaunchLog.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telravik.tool.network.response.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON request on Volley, sent on the app's queue (AppGlobals). */
public class JsonRequest extends JsonObjectRequest {
    private final Context context;

    JsonRequest(Builder builder) {
        super(builder.method, builder.url, builder.body, builder.successListener, builder.errorListener);
        context = builder.context;
        // Caching is off, so each send goes to the network rather than to a cached answer.
        setShouldCache(false);
    }

    public void send() {
        AppGlobals.queue(context).add(this);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        public String url;
        public JSONObject body;
        /**
         * The method stays GET even when put adds a body, so callers posting data must set it.
         */
        public int method = Request.Method.GET;
        public Response.Listener<JSONObject> successListener = EmptySuccessListener.INSTANCE;
        public Response.ErrorListener errorListener = EmptyErrorListener.INSTANCE;

        Builder(Context context) {
            this.context = context;
        }

        /** Adds a field to the JSON body. */
        public Builder put(String key, Object value) {
            try {
                // The body is created on the first put; without any put it stays null and the
                // request has no body.
                if (body == null) body = new JSONObject();
                body.put(key, value);
            } catch (JSONException e) {
                // A JSONException, e.g. for a NaN number, is rethrown unchecked so that chained
                // calls need no try.
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public JsonRequest build() {
            return new JsonRequest(this);
        }

        /** Sends the request; its answer or error reaches the response, if one is given. */
        public void send(IResponse response) {
            if (response != null) {
                // A given response replaces both listeners, including any set earlier; null leaves
                // them as they are.
                successListener = response::onSuccess;
                // The failure receives the error's text form, not the error object.
                errorListener = error -> response.onFailure(String.valueOf(error));
            }
            build().send();
        }
    }
}
