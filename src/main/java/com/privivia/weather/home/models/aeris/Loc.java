/*
 * Gson model of a location; latitude has a getter, while longitude, read from the JSON key long,
 * has none.
 */
package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Loc implements Serializable {

    @SerializedName("long")
    private double longitude;

    @SerializedName("lat")
    private double lat;

    public double getLat() {
        return lat;
    }
}
