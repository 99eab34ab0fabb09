/*
 * Groups one location's weather periods with its place, position, profile, and sun and moon data,
 * as parsed by Gson. getPeriods and getPlaceName turn absent values into an empty list or an empty
 * string, so callers can loop or display without null checks, while getPlace may still return
 * null.
 */
package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Serializable Gson model of one response entry.
 */
public class ResponseItem implements Serializable {

    @SerializedName("interval")
    private String interval;

    @SerializedName("profile")
    private Profile profile;

    @Nullable
    @SerializedName("periods")
    private ArrayList<PeriodsItem> periods;

    @SerializedName("place")
    private Place place;

    @SerializedName("sun")
    private SunItem sun;

    @SerializedName("loc")
    private Loc loc;

    @SerializedName("moon")
    private MoonItem moon;

    public SunItem getSun() {
        return sun;
    }

    public MoonItem getMoon() {
        return moon;
    }

    public Loc getLoc() {
        return loc;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * When periods is null, each call returns a fresh empty list that is not stored, so adding to
     * it is lost; use setPeriods to attach data.
     */
    public ArrayList<PeriodsItem> getPeriods() {
        return periods == null ? new ArrayList<>() : periods;
    }


    public void setPeriods(ArrayList<PeriodsItem> newData) {
        periods = newData;
    }

    public String getInterval() {
        return interval;
    }


    @Nullable
    public Place getPlace() {
        return place;
    }

    /**
     * Delegates to Place.getName, which also maps a null name to an empty string, so this never
     * returns null.
     */
    public String getPlaceName() {
        return place != null ? place.getName() : "";
    }

}
