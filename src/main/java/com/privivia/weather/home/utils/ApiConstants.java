/*
 * Shared constants for building web requests: query-parameter keys, an expected status code,
 * category values and relative URL path segments. Callers put these into request URLs and bodies
 * by name, so changing a value changes what is sent to the server.
 */
package com.privivia.weather.home.utils;

public class ApiConstants {
    /**
     * Compared against the HTTP status of responses; 200 is the standard OK code.
     */
    public static final int SUCCESS_CODE = 200;
    public static final String QUERYY = "q";

    public static final String UNIT = "units";
    public static final String LIMIT = "limit";
    public static final String OFFSET = "offset";
    public static final String FILTER = "filter";
    /**
     * Same key as UNIT, so either name writes the "units" parameter.
     */
    public static final String FORMAT =UNIT;
    public static final String CATEGORY = "category";
    public static final String APP_ID = "appid";
    /**
     * One value that packs four sub-request paths separated by commas. The last path carries its
     * own query already percent-encoded (%3F for '?', %26 for '&'), so its filter and limit stay
     * inside this one parameter value instead of splitting the outer query.
     */
    public static final String BATCH_REQUESTS = "/airquality,/sunmoon,/forecasts,/forecasts%3Ffilter=1hr%26limit=168";
    public static final String COUNTERIES = "countryCode";

    public static final String LAT = "lat";
    public static final String LON = "lon";

    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_SECRET = "client_secret";
    public static final String PAGE = "page";
    public static final String PAGE_SIZE = "page_size";
    public static final String WEATHER_CATEGORY = "Weather";
    public final static String FORCE_SPONSORED_NEWS = "force100PercentSponsored";
    public static final String TOP_NEWS = "Top News";

    // Request Parameter
    public static final String REQUESTS = "requests";

    //URL Constants
    public static final String NEWS = "news/v1";
    public static final String HOURLY_WEATHER = "onecall";
    public static final String CYCLONES = "tropicalcyclones";
    public static final String BATCH = "batch/";
    public static final String AIR_QUALITY = "airquality/";
    public static final String USER_ID = "userID";
    public static final String API_KEY = "apiKey";
}
