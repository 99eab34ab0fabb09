/*
 * Gson fills the private fields by their SerializedName keys from the news feed JSON; the getters
 * only read them. Keys missing from the JSON leave strings null and promoted false, so callers
 * must allow for null text and links.
 */
package com.privivia.weather.home.models;

import com.google.gson.annotations.SerializedName;

/**
 * One news article or sponsored item of the news feed.
 */
public class ArticlesItem {

    @SerializedName("title")
    private String title;

    @SerializedName("author")
    private String author;

    @SerializedName("clickURL")
    private String clickURL;

    @SerializedName("thumbnailURL")
    private String thumbnailURL;

    @SerializedName("isPromoted")
    private boolean promoted;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getClickURL() {
        return clickURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public boolean isPromoted() {
        return promoted;
    }
}
