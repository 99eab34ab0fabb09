/*
 * Turns a batch reply into a success flag, an error and one AerisResponse per entry of the nested
 * "response"."responses" array. Gson first fills the flat fields from the whole object's text. The
 * org.json API then walks the nested array and hands each element to AerisResponse.fromJSON,
 * appending the results in array order. createObjectWithError builds a failed result without any
 * JSON.
 */
package com.lannebex.aeris.model;

import com.lannebex.aeris.logging.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AerisBatchResponse {

    public boolean success;

    public AerisError error;

    public List<AerisResponse> responses;

    public static AerisBatchResponse fromJSON(JSONObject jsonObject) {
        Gson gson = new Gson();
        String jsonDataString = jsonObject.toString();
        AerisBatchResponse response = gson.fromJson(jsonDataString, AerisBatchResponse.class);
        // The list is created before the nested parse, so it is non-null even when that parse
        // fails at its first step.
        response.responses = new ArrayList<>();
        try {
            JSONObject responseJson = jsonObject.getJSONObject("response");
            if (responseJson != null) {
                JSONArray responsesJson = responseJson.getJSONArray("responses");
                // Entries are appended in array order, so index i of responses matches index i of
                // the JSON array.
                for (int i = 0; i < responsesJson.length(); i++) {
                    JSONObject jsonResponse = responsesJson.getJSONObject(i);
                    AerisResponse oneResponse = AerisResponse.fromJSON(jsonResponse);
                    response.responses.add(oneResponse);
                }
            }
        } catch (JSONException e) {
            Logger.e("JSONException", e.getMessage(), e);
        }
        return response;
    }

    public boolean isSuccessful() {
        return success;
    }

    /**
     * Yields success false and an AerisError holding the given code and description; responses
     * stays null because no JSON is parsed.
     */
    public static AerisBatchResponse createObjectWithError(String errorCode, String errorDescription) {
        AerisBatchResponse response = new AerisBatchResponse();
        response.success = false;
        AerisError error = new AerisError();
        error.code = errorCode;
        error.description = errorDescription;
        response.error = error;
        return response;
    }

    public AerisError getError() {
        return error;
    }

}
