/*
 * Holds the news articles list and the last NewsModel in one process-wide instance, created on the
 * first getInstance call, so screens can share fetched news. Pages are read through getSublist
 * copies, while fetches replace, append to or clear the stored list.
 */
package com.privivia.weather.home.utils;

import com.privivia.weather.home.models.ArticlesItem;
import com.privivia.weather.home.models.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class Singleton {
    /**
     * Public and mutable, so callers may also change it directly, bypassing the methods below.
     */
    public ArrayList<ArticlesItem> articlesItems = new ArrayList<>();
    public NewsModel newsModel = null;

    private static Singleton uniqInstance;

    private Singleton() {
    }

    public static Singleton getInstance() {
        if (uniqInstance == null) {
            uniqInstance = new Singleton();
        }
        return (uniqInstance);
    }

    public ArrayList<ArticlesItem> getArticlesItems() {
        return articlesItems;
    }

    public void setArticlesItems(List<ArticlesItem> articlesItems) {
        // The cast needs an ArrayList; passing any other List throws ClassCastException. The list
        // is stored by reference, not copied.
        this.articlesItems = (ArrayList<ArticlesItem>) articlesItems;
    }

    public void addArticlesItems(List<ArticlesItem> articlesItems) {
        // Appends after the existing items; duplicates are kept.
        this.articlesItems.addAll(articlesItems);
    }

    public void clearArticlesItems() {
        this.articlesItems.clear();
    }

    public int getArticlesSize() {
        return articlesItems.size();
    }

    /**
     * Returns a copy of the stored list's range, so a later fetch added to the list leaves the
     * page shown as it was; indexes must satisfy 0 <= from <= to <= size.
     */
    public List<ArticlesItem> getSublist(int fromIndex, int toIndex) {
        return new ArrayList<>(articlesItems.subList(fromIndex, toIndex));
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    public void setNewsModel(NewsModel newsModel) {
        this.newsModel = newsModel;
    }
}
