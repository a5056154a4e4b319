/*
 * A Volley request whose answer comes back as text, decoded with the charset named in the response
 * headers and cached by their cache headers.
 */
package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/** A tracking call (a notice URL); its answer is read as text. */
public class TrackRequest extends BaseRequest<String> {
    TrackRequest(Builder builder) {
        super(builder);
    }

    /**
     * The anonymous Builder overrides build() so the shared BaseRequest.Builder produces a
     * TrackRequest; the constructor is package-private, so code outside the package gets one this
     * way.
     */
    public static BaseRequest.Builder newBuilder(Context context) {
        return new BaseRequest.Builder(context) {
            @Override
            public BaseRequest build() {
                return new TrackRequest(this);
            }
        };
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // parseCharset falls back to ISO-8859-1 when Content-Type names no charset.
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
