// Stand-in for the Facebook SDK's com.facebook.GraphResponse (sign-in service that can't be had here).
package com.facebook;

import org.json.JSONObject;

/**
 * The answer to a GraphRequest: a JSON object, or null with an error message.
 */
public class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    /**
     * Unlike the SDK, offers no getError.
     */
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "{Response: graphObject: " + jsonObject + ", error: " + error + "}";
    }
}
