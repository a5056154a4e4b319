/*
 * Shared stateless default success listener of JsonRequest.Builder. It only logs that an answer
 * came and ignores its content.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** For best-effort requests whose answer nobody needs: the answer is dropped. */
public class EmptySuccessListener implements Response.Listener<JSONObject> {
    public static final EmptySuccessListener INSTANCE = new EmptySuccessListener();

    @Override
    public void onResponse(JSONObject response) {
        LaunchLog.log("request", "answered");
    }
}
