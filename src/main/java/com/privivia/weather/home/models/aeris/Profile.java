package com.privivia.weather.home.models.aeris;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, as the response classes that hold it are.
 */
public class Profile implements Serializable {

    @SerializedName("tz")
    private String tz;

    @SerializedName("elevFT")
    private int elevFT;

    @SerializedName("elevM")
    private int elevM;

}
