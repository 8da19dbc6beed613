// Borrowed copy of h6-libs' stand-in for the Tingyun APM SDK's JSONObject wrapper: it makes the
// platform call it wraps. The lead deletes stubs/cn/bmob/newim/borrowed/ when h6-libs merges.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
