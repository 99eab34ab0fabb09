/*
 * Serializable Gson model of sunrise and sunset, each held both as a number and as an ISO string
 * under the JSON keys in its annotations, and read through getters with no setters.
 */
package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SunItem implements Serializable {

    @SerializedName("riseISO")
    private String riseISO;

    @SerializedName("setISO")
    private String setISO;

    @SerializedName("rise")
    private long rise;

    @SerializedName("set")
    private long set;

    public long getRise() {
        return rise;
    }

    public String getRiseISO() {
        return riseISO;
    }

    public long getSet() {
        return set;
    }

    public String getSetISO() {
        return setISO;
    }
}
