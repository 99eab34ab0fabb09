/*
 * Gson maps the feed's top-level JSON object onto NewsModel and its report object onto the nested
 * Report, whose articles list holds the items. Report or articles is null when its key is missing,
 * and setArticles lets callers replace the list after parsing.
 */
package com.privivia.weather.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the news feed; the articles sit in its report.
 */
public class NewsModel {

    @SerializedName("statusDescription")
    private String statusDescription;

    @SerializedName("report")
    private Report report;

    public String getStatusDescription() {
        return statusDescription;
    }

    public Report getReport() {
        return report;
    }

    public static class Report {

        @SerializedName("articles")
        private List<ArticlesItem> articles;

        public List<ArticlesItem> getArticles() {
            return articles;
        }

        public void setArticles(List<ArticlesItem> articles) {
            this.articles = articles;
        }
    }
}
