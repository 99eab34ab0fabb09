package com.privivia.weather.home.models;

import java.util.Calendar;

/**
 * The radar unlock: whether it is on, when it was granted and for which RevenueCat user. Kept by
 * AppSettings as JSON.
 */
public class RadarModel {
    private boolean enable;
    /**
     * This is the time the unlock was granted. It is stored as JSON along with the other fields.
     */
    private Calendar calendarData;
    private String userId;

    /**
     * This constructor leaves userId null, so callers of userId() must handle null.
     */
    public RadarModel(boolean enable, Calendar calendarData) {
        this(enable, calendarData, null);
    }

    public RadarModel(boolean enable, Calendar calendarData, String userId) {
        this.enable = enable;
        this.calendarData = calendarData;
        this.userId = userId;
    }

    public boolean isEnable() {
        return enable;
    }

    public Calendar getCalendarData() {
        return calendarData;
    }

    public String userId() {
        return userId;
    }
}
