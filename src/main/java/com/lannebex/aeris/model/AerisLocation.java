/*
 * Latitude and longitude pair; longitude is read from the JSON key "long".
 */
package com.lannebex.aeris.model;

import com.google.gson.annotations.SerializedName;

public class AerisLocation {

    /* for location */
    public double lat;

    @SerializedName("long")
    public double lon;
    
}
