/*
 * Base for Volley requests. A subclass's Builder collects the url, the method (GET by default) and
 * the listeners, and the constructor passes them to Volley with caching turned off. A response
 * reaches the listener only if one was set, and enqueue adds the request to the queue VolleyQueue
 * gives for the builder's context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

/** A Volley request built from a Builder (url, method, listeners), uncached, enqueued on VolleyQueue. */
public abstract class BaseRequest<T> extends Request<T> {
    private final Context context;
    private final Response.Listener<T> listener;

    @SuppressWarnings("unchecked")
    protected BaseRequest(Builder builder) {
        super(builder.method, builder.url, builder.errorListener);
        context = builder.context;
        listener = builder.listener;
        setShouldCache(false);
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public void enqueue() {
        VolleyQueue.get(context).add(this);
    }

    @SuppressWarnings("rawtypes")
    public abstract static class Builder {
        final Context context;
        public String url;
        public int method = Request.Method.GET;
        public Response.Listener listener;
        public Response.ErrorListener errorListener;

        protected Builder(Context context) {
            this.context = context;
        }

        /**
         * Each subclass returns its own request type from its Builder.
         */
        public abstract BaseRequest build();
    }
}
