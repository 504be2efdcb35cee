package com.loopj.android.http;

import org.json.JSONObject;

/** Stand-in for loopj's JsonHttpResponseHandler: AsyncHttpClient calls one of these on the main thread. */
public class JsonHttpResponseHandler {
    public void onSuccess(int statusCode, JSONObject response) {
    }

    /** statusCode is 0 when no answer came; errorResponse is null unless the answer was a JSON object. */
    public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
    }
}
