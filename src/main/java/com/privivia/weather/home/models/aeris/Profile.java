package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

/**
 * Not Serializable, yet it is held by Serializable response classes, which will fail to serialize
 * while a Profile is set.
 */
public class Profile {

    @SerializedName("tz")
    private String tz;

    @SerializedName("elevFT")
    private int elevFT;

    @SerializedName("elevM")
    private int elevM;

}
