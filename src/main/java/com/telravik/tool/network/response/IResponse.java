/*
 * Reply handlers implement both methods; ReviewStatusCallback forwards each one to another
 * IResponse.
 */
package com.telravik.tool.network.response;

import org.json.JSONObject;

/** The answer of a server call: its JSON on success, or the error's message. */
public interface IResponse {
    void onSuccess(JSONObject response);

    void onFailure(String message);
}
