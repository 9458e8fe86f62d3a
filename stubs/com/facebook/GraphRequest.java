// Stand-in for the Facebook SDK's GraphRequest (com.facebook; the Graph API is not reachable): a
// "me" request answers on the main thread with the fields asked for of the profile kept with the
// token, or with no profile.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = me();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(me)));
    }

    /** The profile kept with the token, narrowed to the "fields" parameter when it names some. */
    private JSONObject me() {
        String profile = accessToken == null ? null : accessToken.getProfile();
        if (profile == null) {
            return null;
        }
        try {
            JSONObject all = new JSONObject(profile);
            String fields = parameters.getString("fields");
            if (fields == null) {
                return all;
            }
            JSONObject asked = new JSONObject();
            for (String field : fields.split(",")) {
                if (all.has(field.trim())) {
                    asked.put(field.trim(), all.get(field.trim()));
                }
            }
            return asked;
        } catch (JSONException e) {
            return null;
        }
    }
}
