package com.privivia.weather.home.models.aeris;

import java.io.Serializable;

/**
 * Serializable, as ResponseItem and SunMoonResponseItem, which hold one, are.
 */
public class Place implements Serializable {

    private String name;

    String country;

    String State;

    public String getName() {
        // Null is turned into an empty string, so callers never receive null.
        return name == null ? "" : name;
    }

    public void setName(String nam) {
        name = nam;
    }
}
