// Stand-in for the Facebook SDK's GraphResponse (com.facebook): a Graph API answer, the object the
// stand-in's request found (or none).
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject object;

    GraphResponse(JSONObject object) {
        this.object = object;
    }

    public JSONObject getJSONObject() {
        return object;
    }
}
