package com.privivia.weather.home.models.aeris;

/**
 * Not Serializable, although ResponseItem, which is Serializable, holds one, so serializing a
 * ResponseItem with a Place set will fail.
 */
public class Place {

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
