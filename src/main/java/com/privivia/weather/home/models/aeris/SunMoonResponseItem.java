/*
 * Holds the same profile, loc, sun, moon and place parts as ResponseItem but no periods or
 * interval. Unlike ResponseItem, it offers no empty-string fallback for the place name, so
 * getPlace returns null when the JSON has no place.
 */
package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson model of one sun and moon response entry.
 */
public class SunMoonResponseItem implements Serializable {

    @SerializedName("profile")
    private Profile profile;

    @SerializedName("loc")
    private Loc loc;

    @SerializedName("sun")
    private SunItem sun;

    @SerializedName("moon")
    private MoonItem moon;

    @SerializedName("place")
    private Place place;

    public Loc getLoc() {
        return loc;
    }

    public Profile getProfile() {
        return profile;
    }

    public Place getPlace() {
        return place;
    }

    public SunItem getSun() {
        return sun;
    }

    public MoonItem getMoon() {
        return moon;
    }
}
