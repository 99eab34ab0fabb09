/*
 * Parses a permissions reply: Gson reads success and error from the whole object, then parses its
 * "response" member separately as AerisPermissions.
 */
package com.lannebex.aeris.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class AerisPermissionsResponse {

    public boolean success;

    public AerisError error;

    public AerisPermissions permissions;

    public boolean isSuccessful() {
        return success;
    }

    public AerisError getError() {
        return error;
    }

    public static AerisPermissionsResponse fromJSON(JSONObject jsonObject) {
        Gson gson = new Gson();
        AerisPermissionsResponse result = null;
        if (jsonObject != null) {
            try {
                result = gson.fromJson(jsonObject.toString(), AerisPermissionsResponse.class);
                // The permissions sit under "response", so they are parsed from that member on
                // their own. A missing or non-object "response" throws JSONException.
                result.permissions = gson.fromJson(jsonObject.getJSONObject("response").toString(), AerisPermissions.class);
            } catch (JsonSyntaxException | JSONException e) {
                result = null;
            }
        }
        return result;
    }

    public AerisPermissions getPermissions() {
        return permissions;
    }
}
