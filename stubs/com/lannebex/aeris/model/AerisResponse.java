// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// one response of a batch: its status, error and data items.
package com.lannebex.aeris.model;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AerisResponse {
    public boolean success;
    public AerisError error;
    public List<AerisDataJSON> response = new ArrayList<>();

    /** The "response" member may be one object or an array of them. */
    public static AerisResponse fromJSON(JSONObject jsonObject) {
        AerisResponse result = new AerisResponse();
        result.success = jsonObject.optBoolean("success");
        JSONObject error = jsonObject.optJSONObject("error");
        if (error != null) result.error = new Gson().fromJson(error.toString(), AerisError.class);
        JSONArray items = jsonObject.optJSONArray("response");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) result.response.add(AerisDataJSON.fromJSON(item));
            }
        } else if (jsonObject.optJSONObject("response") != null) {
            result.response.add(AerisDataJSON.fromJSON(jsonObject.optJSONObject("response")));
        }
        return result;
    }
}
