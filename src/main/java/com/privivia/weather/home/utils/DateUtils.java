/*
 * Formats and shifts dates. The getters named for milliseconds take a timestamp, scale it by
 * LauncherConstants.THOUSAND_LONG into the milliseconds Date and Calendar expect, and format it in
 * the default locale and time zone. getCalendar offsets a date by one Calendar field.
 * formatDateIntoString can apply a named zone, and parseNOAADate reads ISO-8601 timestamps with
 * offsets through ThreeTenBP.
 */
package com.privivia.weather.home.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateUtils {


    /**
     * A comma with no space sits between month and day.
     */
    public static final String MMM_dd = "MMM,dd";
    public static final String H_MM_A = "h:mm a";
    public static final String MMM_d = "MMM d";
    public static final String MMM_dd_yyyy_h_mm_a = "MMM d, yyyy h:mm a";

    public static String getTimeFromMilis(long timeStamp, String format ) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp*LauncherConstants.THOUSAND_LONG);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    public static String getDateFromMilis(long timeStamp){
        Date date = new Date(timeStamp*LauncherConstants.THOUSAND_LONG);
        // Three spaces separate the weekday from the day number.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE   dd MMM yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String getDayFromMilis(long timeStamp){
        Date date = new Date(timeStamp*LauncherConstants.THOUSAND_LONG);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE",Locale.getDefault());
        return dateFormat.format(date);
    }
    public static String getFullDayFromMillis(long timeStamp){
        Date date = new Date(timeStamp*LauncherConstants.THOUSAND_LONG);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE",Locale.getDefault());
        return dateFormat.format(date);
    }
    /**
     * A null date starts from now. Example: getCalendar(null, -1, Calendar.DAY_OF_MONTH) gives
     * this time yesterday.
     */
    public static Calendar getCalendar(Date date,  int value, int type){
        Calendar calendar = Calendar.getInstance();
        if(date!=null)
            calendar.setTime(date);
        calendar.add(type, value);
        return calendar;
    }

    /**
     * Without a zone the formatter uses the device default, with the default locale. An unknown
     * zone id makes TimeZone.getTimeZone return GMT.
     */
    public static String formatDateIntoString(Date date, String outputPattern, boolean setTimezone, String timezone){
        SimpleDateFormat sdf = new SimpleDateFormat(outputPattern);
        if (setTimezone && timezone != null) {
            sdf.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        return sdf.format(date);
    }


    /**
     * The text must carry an offset such as "+02:00" or "Z"; text without one throws a
     * DateTimeParseException.
     */
    public static ZonedDateTime parseNOAADate(String noaaDate) {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        return ZonedDateTime.parse(noaaDate, formatter);
    }
}
