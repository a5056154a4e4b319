/*
 * Forwards a review-status reply to an optional inner response. Success passes the JSON through
 * and failure passes the message; with no inner response, both are dropped without error.
 */
package com.noah.tool.launch;

import com.telravik.tool.network.response.IResponse;

import org.json.JSONObject;

/** The review-status answer, handed on to the caller's response (which may be null). */
public class ReviewStatusCallback implements IResponse {
    private final IResponse response;

    public ReviewStatusCallback(IResponse response) {
        this.response = response;
    }

    @Override
    public void onSuccess(JSONObject result) {
        if (response != null) response.onSuccess(result);
    }

    @Override
    public void onFailure(String message) {
        if (response != null) response.onFailure(message);
    }
}
