package com.allelia.weather.radar.model;

/**
 * Remote search setting: the search URL prefixes and which one to use inside and outside the US.
 */
public class SearchConfiq {
    private String[] search_options;
    /**
     * Which of search_options is used outside the US; search_with_in_us picks the one used inside
     * it.
     */
    private int search_with;
    private int search_with_in_us;

    public String[] getSearch_options() {
        return search_options;
    }

    public int getSearch_with() {
        return search_with;
    }

    public int getSearch_with_in_us() {
        return search_with_in_us;
    }
}
