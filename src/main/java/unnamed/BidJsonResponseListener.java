/*
 * Turns a bid server's JSON reply into a Resp. When isDebug holds, it first logs the api, the
 * request id and the raw reply. It then parses the reply with fastjson and lets
 * GdtBiddingService.handleResponse judge the bid.
 */
package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;

import org.json.JSONObject;

/** Reads the JSON answer to a bid request into a Resp and hands it on. */
public class BidJsonResponseListener implements Response.Listener<JSONObject> {
    private final String api;
    private final BidRequest request;
    private final BidCallback callback;

    public BidJsonResponseListener(String api, BidRequest request, BidCallback callback) {
        this.api = api;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (MainProcessChecker.isDebug()) {
            Log.d("BidRequest", api + " " + request.id + " -> " + response);
        }
        GDTS2SBiddingBean.Resp resp;
        try {
            // Parsing goes through the JSON text; a parse failure reaches the callback's onFailed
            // with the exception's text, and the method stops there.
            resp = JSON.parseObject(response.toString(), GDTS2SBiddingBean.Resp.class);
        } catch (RuntimeException e) {
            callback.onFailed(String.valueOf(e));
            return;
        }
        GdtBiddingService.handleResponse(callback, resp);
    }
}
