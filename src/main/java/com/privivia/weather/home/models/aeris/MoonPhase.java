/*
 * Serializable Gson model of a moon phase, filled only by Gson from the JSON keys in its
 * annotations and read through getters. The JSON phase key goes into a numeric field kept apart
 * from the name string.
 */
package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoonPhase implements Serializable {

    @SerializedName("age")
    private double age;

    @SerializedName("angle")
    private double angle;

    @SerializedName("illum")
    private double illum;

    @SerializedName("name")
    private String name;

    @SerializedName("phase")
    private double phase;

    public double getPhase() {
        return phase;
    }

    public String getName() {
        return name;
    }

    public double getIllum() {
        return illum;
    }

    public double getAge() {
        return age;
    }

    public double getAngle() {
        return angle;
    }

}
