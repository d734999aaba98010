// Stand-in for the Facebook SDK's com.facebook.GraphRequest (sign-in service that can't be had here).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the Graph API calls the app makes, /me and DELETE /me/permissions, from the local
 * account, on the main looper. A token that is not the current one is refused, as Graph refuses a
 * token that was logged out.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        // The whole request runs as one main-looper task; the SDK runs it on a background thread
        // and only calls back on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = execute();
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse execute() {
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (accessToken == null || current == null || !accessToken.getToken().equals(current.getToken())) {
            return new GraphResponse(null, "Invalid OAuth access token");
        }
        String path = graphPath.replaceAll("^/+|/+$", "");
        if (httpMethod == HttpMethod.GET && path.equals("me")) {
            return new GraphResponse(LocalAccount.me(parameters.getString("fields"), accessToken.getPermissions()), null);
        }
        if (httpMethod == HttpMethod.DELETE && path.equals("me/permissions")) {
            try {
                return new GraphResponse(new JSONObject().put("success", true), null);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return new GraphResponse(null, "Unsupported request: " + httpMethod + " " + graphPath);
    }
}
