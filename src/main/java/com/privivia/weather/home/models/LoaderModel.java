package com.privivia.weather.home.models;

/**
 * One state of a screen's progress HUD, posted by BaseViewModel and shown by BaseActivity.
 */
public class LoaderModel {
    public String message;
    public boolean status;

    /**
     * The boxed status is unboxed on assignment, so passing null throws NullPointerException.
     */
    public LoaderModel(String message, Boolean status) {
        this.message = message;
        this.status = status;
    }
}
