/*
 * Static helpers that turn weather model values and ISO date-time strings into display text. Most
 * ISO helpers parse with a fixed pattern in the default locale and return "ERR" when parsing
 * fails. Patterns that contain a zone letter go through a java.time path instead, which derives a
 * short zone name from the input's offset. Unit labels follow UnitType.current, and no value is
 * converted. Each call builds its own SimpleDateFormat instances, so no formatter is shared
 * between calls.
 */
package com.lannebex.aeris.util;

import com.lannebex.aeris.model.Observation;
import com.lannebex.aeris.model.Place;
import com.lannebex.aeris.model.Profile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WeatherUtil {
    /**
     * Has no zone or offset field. DateFormat.parse(String) may stop once this pattern is matched,
     * so trailing fraction or offset text is ignored and the fields are read in the device's
     * default time zone.
     */
    private static final String ISO_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * The first %s receives the capitalized place name and the second the time text from
     * getTimeFromISO.
     */
    private static final String REPORTED_AT_FORMAT = "as reported by %s at %s";

    public static String appendDegree(String str) {
        return str + "\u00B0";
    }

    public static String appendDegree(Number number) {
        // Null gives "N/A"; otherwise toString is used, so 21.5 becomes "21.5°" and 21 becomes
        // "21°".
        return number == null ? "N/A" : number.toString() + "\u00B0";
    }

    public static String getWindSpeedDirDesc(String dir, Number speed) {
        // Only the unit label depends on the metric setting, and speed is not converted; intValue
        // truncates, so dir "NW" with 12.7 gives "Winds NW 12 km/h" in metric.
        return UnitType.current.isMetric()
                ? String.format(Locale.ENGLISH, "Winds %s %d km/h", dir, speed.intValue())
                : String.format(Locale.ENGLISH, "Winds %s %d mph", dir, speed.intValue());
    }

    public static String getWeatherFromAtTime(Observation observation, Place place) {
        //first letter and words after - should be capital
        return String.format(Locale.ENGLISH, REPORTED_AT_FORMAT, capitalize(place.name), getTimeFromISO(observation.dateTimeISO));
    }

    /**
     * Formats the current moment, not any stored time, in the profile's zone. TimeZone.getTimeZone
     * falls back to GMT for an unknown ID, so "NA" appears only when the profile or its tz is
     * null.
     */
    public static String getFormatFromTimeZone(Profile profile, String format) {
        if (profile != null && profile.tz != null) {

            TimeZone timeZone = TimeZone.getTimeZone(profile.tz);
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            dateFormat.setTimeZone(timeZone);
            StringBuilder weatherFromAtTime = new StringBuilder(dateFormat.format(new Date()));
            return weatherFromAtTime.toString();
        } else {
            return "NA";
        }
    }

    public static String getTimeFromTimezone(Profile profile) {
        // A 12-hour clock with a zero-padded hour, so quarter past nine in the evening shows as
        // "09:15 PM" in an English locale.
        return getFormatFromTimeZone(profile, "hh:mm a");
    }

    public static String getDayNumFromISO(String isoDateTime) {
        SimpleDateFormat f = new SimpleDateFormat(ISO_TIME_FORMAT, Locale.getDefault());
        try {
            Date d = f.parse(isoDateTime);
            // The Calendar uses the default zone, so the result is the day of month as written,
            // e.g. an input ending "-09T07:30:00" gives "9".
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return String.valueOf(c.get(Calendar.DATE));
        } catch (ParseException ex) {
            //handle java.text.ParseException: Unparseable date:
            return "ERR";
        }
    }

    public static String getDayFromISO(String isoDateTime) {
        SimpleDateFormat f = new SimpleDateFormat(ISO_TIME_FORMAT, Locale.getDefault());
        try {
            Date d = f.parse(isoDateTime);
            // "EEE" yields the abbreviated weekday name in the default locale, e.g. "Mon" in
            // English.
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
            return dayFormat.format(d);
        } catch (ParseException ex) {
            //handle java.text.ParseException: Unparseable date:
            return "ERR";
        }
    }

    /**
     * Get the time of an ISO datetime, including minutes.
     */

    public static String getTimeFromISO(String isoDateTime) {
        return getTimeFromISO(isoDateTime, true);
    }

    public static String getFormatFromISO(String isoDateTime, String format) {
        SimpleDateFormat f = new SimpleDateFormat(ISO_TIME_FORMAT, Locale.getDefault());
        try {

            // Any z or Z anywhere in the pattern, even inside quoted literal text, sends the call
            // to the java.time path, which needs an offset in the input.
            if(format.toLowerCase().contains("z")){
                return getFormatFromISO_CorrectTimezone(isoDateTime, format);
            }else {
                Date d = f.parse(isoDateTime);
                SimpleDateFormat timeFormat = new SimpleDateFormat(format, Locale.getDefault());
                return   timeFormat.format(d);
            }
        } catch (ParseException ex) {
            //handle date parsing exception
            return "ERR";
        }
    }

    /**
     * This one is called for those cases where the format contains time like 9:30:50AM CDT
     */
    public static String getFormatFromISO_CorrectTimezone(String isoDateTime, String format){
            try {
                String[] format_parts = getPatternParts(format);
                // ZonedDateTime.parse needs an offset or zone in the text, such as "+02:00". A
                // string shaped only like ISO_TIME_FORMAT throws, and the catch below returns
                // "ERR".
                ZonedDateTime z = ZonedDateTime.parse(isoDateTime);

                // The offset in milliseconds selects every zone ID with that raw offset, and the
                // first is used. An offset that no zone uses gives an empty array, the index
                // throws, and the result is "ERR".
                TimeZone tZ = TimeZone.getTimeZone(TimeZone.getAvailableIDs((z.getOffset().getTotalSeconds()) * 1000)[0]);

                // Passing false asks for the standard-time short name, not the daylight-time name.
                String timezoneString = tZ.getDisplayName(false, TimeZone.SHORT);

                // The text before the zone letters is formatted and the zone name is appended,
                // then any text after. For "h:mm:ss aa zzz", part zero is "h:mm:ss a ", giving
                // "9:30:50 AM " plus the zone name.
                String result = z.format(DateTimeFormatter.ofPattern(format_parts[0])) + timezoneString;

                if (format_parts.length > 1) {
                    result = result + z.format(DateTimeFormatter.ofPattern(format_parts[1]));
                }
                return result;
            }
            catch (Exception ex){
                return "ERR";
            }
    }

    private static String[] getPatternParts(String format) {
        // The end index works out to lastIndexOf + 1, so the slice runs from the first z to the
        // last z inclusive. For "h:mm:ss aa zzz" (length 14, z at 11 to 13) it is "zzz".
        String searchValue = format.substring(format.toLowerCase().indexOf("z"), format.length() - ((format.length() - 1) - format.toLowerCase().lastIndexOf("z")));
        // split treats searchValue as a regex and drops trailing empty strings. A pattern ending
        // in zone letters yields one part; one starting with them yields "" first, which formats
        // to "".
        String[] parts = format.split(searchValue);
        for (int i = 0; i < parts.length; i++) {
            // DateTimeFormatter rejects "aa" with an exception, while a single "a" gives the AM/PM
            // marker.
            if (parts[i].contains("aa")) {
                parts[i] = parts[i].replace("aa","a");
            }
        }
        return parts;
    }

    public static String getTimeFromISO(String isoDateTime, boolean addMinutes) {
        SimpleDateFormat f = new SimpleDateFormat(ISO_TIME_FORMAT, Locale.getDefault());
        try {
            Date d = f.parse(isoDateTime);
            // SimpleDateFormat reads "aa" like "a", so 14:05 gives "2 PM", or "2:05 PM" with
            // minutes, in an English locale.
            String timeFormat = "h aa";
            if (addMinutes) {
                timeFormat = "h:mm aa";
            }
            SimpleDateFormat timeSDF = new SimpleDateFormat(timeFormat, Locale.getDefault());
            return timeSDF.format(d);
        } catch (ParseException ex) {
            //handle date parsing exception
            return "ERR";
        }
    }

    public static String getPlaceFormat(Place place) {
        // Any missing piece yields "NA". The name passes through capitalize, while the state is
        // shown as stored.
        if(place == null || place.name == null || place.state == null){
            return ("NA");
        } else {
            return String.format(Locale.ENGLISH, "%s, %s", capitalize(place.name), place.state);
        }
    }

    public static String capitalize(String str){
        List<WordsCapitalizer.Delimiter> delimiters = new ArrayList<>();

        // Space and hyphen are both passed to WordsCapitalizer with CAPITALIZE_AFTER_MARKER
        // behavior, under the English locale.
        delimiters.add(new WordsCapitalizer.Delimiter(WordsCapitalizer.Behavior.CAPITALIZE_AFTER_MARKER, ' '));
        delimiters.add(new WordsCapitalizer.Delimiter(WordsCapitalizer.Behavior.CAPITALIZE_AFTER_MARKER, '-'));

        String capitalizedText = WordsCapitalizer.capitalizeEveryWord(str, delimiters, Locale.ENGLISH);

        return capitalizedText;
    }

    public static String getFormattedPrecipText(Number precipIn) {
        return getFormattedPrecipText(precipIn, false);
    }

    public static String getFormattedPrecipText(Number precipIn, boolean cmFirst) {
        StringBuilder valBuilder = new StringBuilder();
        // Null is shown as "0.0"; doubleValue makes 2 appear as "2.0" and 0.35 as "0.35".
        if (precipIn == null)
            valBuilder.append("0.0");
        else
            valBuilder.append(precipIn.doubleValue());

        // Only the label changes: metric gives cm or mm by cmFirst, otherwise an inch mark. For
        // example, 0.35 shows as 0.35" in imperial.
        if (UnitType.current.isMetric()) {
            if (cmFirst)
                valBuilder.append(" cm");
            else
                valBuilder.append(" mm");
        } else
            valBuilder.append("\"");

        return valBuilder.toString();
    }

}
