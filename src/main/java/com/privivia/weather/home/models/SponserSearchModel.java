package com.privivia.weather.home.models;

/**
 * A sponsored search: a title to show and the link it opens.
 */
public class SponserSearchModel {
    private final String description;
    private final String title;
    private final String url;

    /**
     * The title and url have getters. The description is only stored.
     */
    public SponserSearchModel(String description, String title, String url) {
        this.description = description;
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
