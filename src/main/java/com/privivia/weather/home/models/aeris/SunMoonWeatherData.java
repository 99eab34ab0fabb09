/*
 * Top-level Gson model of a sun and moon reply, holding a success flag, the list of entries and an
 * untyped error. Unlike its parts, it is not Serializable, and response stays null if the JSON
 * lacks that key.
 */
package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SunMoonWeatherData {

    @SerializedName("success")
    private boolean success;

    @SerializedName("response")
    private List<SunMoonResponseItem> response;

    @SerializedName("error")
    private Object error;

    public boolean isSuccess() {
        return success;
    }

    public List<SunMoonResponseItem> getResponse() {
        return response;
    }

    public Object getError() {
        return error;
    }

}
