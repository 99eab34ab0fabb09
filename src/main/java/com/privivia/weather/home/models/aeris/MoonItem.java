/*
 * Serializable Gson model of one moon entry: its phase details plus rise and set times, each held
 * both as a number and as an ISO string. Getters expose the values and there are no setters, so
 * only Gson fills the fields.
 */
package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoonItem implements Serializable {

    @SerializedName("phase")
    private MoonPhase phase;

    @SerializedName("rise")
    private long rise;

    @SerializedName("riseISO")
    private String riseISO;

    @SerializedName("set")
    private long set;

    @SerializedName("setISO")
    private String setISO;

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

    public MoonPhase getPhase() {
        return phase;
    }

}
