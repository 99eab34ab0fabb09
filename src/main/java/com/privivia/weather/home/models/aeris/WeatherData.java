package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level Gson envelope of one Aeris response (air quality, forecasts, sun/moon); check success
 * before reading response, which may be null.
 */
public class WeatherData {

    @SerializedName("success")
    private boolean success;

    @SerializedName("response")
    private List<ResponseItem> response;

    /**
     * Gson fills an Object field with whatever the JSON holds, such as a map or a string. Callers
     * must check its type before use.
     */
    @SerializedName("error")
    private Object error;

    public boolean isSuccess() {
        return success;
    }

    public List<ResponseItem> getResponse() {
        return response;
    }

    public Object getError() {
        return error;
    }

}
