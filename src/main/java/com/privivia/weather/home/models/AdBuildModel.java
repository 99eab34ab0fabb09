package com.privivia.weather.home.models;

import com.google.gson.annotations.SerializedName;

/**
 * Remote-config list of the build version codes that show no ads.
 */
public class AdBuildModel {

    /**
     * Gson leaves this null when the key is absent from the config JSON.
     */
    @SerializedName("build_version_codes")
    private int[] buildVersionCodes;

    public int[] getBuildVersionCodesArray() {
        return buildVersionCodes;
    }
}
