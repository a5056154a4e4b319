/*
 * A Volley request that posts a protobuf body and parses the reply. The builder carries the
 * reply's default instance and the body message. The constructor turns the body into bytes once
 * and keeps the default instance, which parseNetworkResponse uses to decode response.data. Callers
 * start from newBuilder, set the body, then call build.
 */
package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Message;

/** Sends a protobuf message as the body and reads the answer as a message of the default instance's type. */
public class ProtoRequest extends BaseRequest<Message> {
    private final Message defaultInstance;
    private final byte[] body;

    ProtoRequest(Builder builder) {
        super(builder);
        defaultInstance = builder.defaultInstance;
        // Without a body, getBody returns null and the request carries no payload.
        body = builder.body == null ? null : builder.body.toByteArray();
    }

    public static Builder newBuilder(Context context, Message defaultInstance) {
        return new Builder(context, defaultInstance);
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-protobuf";
    }

    @Override
    protected Response<Message> parseNetworkResponse(NetworkResponse response) {
        try {
            // Cache headers are taken from the response, so Volley can cache the parsed message
            // under the server's rules.
            return Response.success(defaultInstance.parse(response.data), HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    public static class Builder extends BaseRequest.Builder {
        final Message defaultInstance;
        Message body;

        Builder(Context context, Message defaultInstance) {
            super(context);
            this.defaultInstance = defaultInstance;
        }

        public Builder setBody(Message body) {
            this.body = body;
            return this;
        }

        @Override
        public BaseRequest build() {
            return new ProtoRequest(this);
        }
    }
}
