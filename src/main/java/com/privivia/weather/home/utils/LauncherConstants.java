package com.privivia.weather.home.utils;

import com.privivia.weather.home.FirebaseConfigManager;

import java.util.HashMap;
import java.util.Map;

public class LauncherConstants {
    // Intent extra keys (ACTION_TYPE is also the key of the push message's action)
    public static final String ACTION_TYPE = "action_type";
    public static final String SEARCH = "search";
    public static final String FROM_NEWS = "from_news";
    // Also the Firestore collection the sponsored searches are read from
    public static final String SPONSER_SEARCHES = "sponser_searches";
    public static final String SPONSER_LINK = "sponser_link";
    public static final String NOTIFICATION_ID = "notification_id";

    // Search engines, found as substrings of the search URL
    public static final String YAHOO = "yahoo";
    public static final String GOOGLE = "google";
    public static final String BING = "bing";
    // Default search URL prefix; the query is appended to it
    public static final String YAHOO_SEARCH = "https://search.yahoo.com/search?p=";

    // The app's own launcher entry, left out of the app list
    public static final String SPLASH_CLASS = "com.allelia.weather.radar.activity.HomeActivity";

    public static final String NOVO_SUPPORT_EMAIL = "support@example.com";

    /**
     * The separator for joining or splitting lists kept as text.
     */
    public static final String COMMA = ",";
    // DecimalFormat pattern for whole numbers
    public static final String HASH = "#";
    /**
     * A long constant, so multiplying by it stays in long arithmetic and cannot overflow int.
     */
    public static final long THOUSAND_LONG = 1000L;

    /**
     * Radar map image centred on the given place. The system property api.base.url, as in
     * ApiClient, replaces the host (e.g. with the local API server).
     */
    public static String getImageUrl(double lat, double lon) {
        // Unlike ApiClient, this uses the whole property text as the prefix, so the value must end
        // with a slash. For example, lat 40.7 and lon -74.0 give
        // ".../600x300/40.7,-74.0,7/current.png". This is a 600 by 300 px image at zoom 7.
        return System.getProperty("api.base.url", "https://maps.api.xweather.com/")
                + FirebaseConfigManager.Companion.getAerisApiClientId() + "_"
                + FirebaseConfigManager.Companion.getAerisApiClientSecret()
                + "/flat,radar,admin/600x300/" + lat + "," + lon + ",7/current.png";
    }

    // US state and territory codes to names
    public static final Map<String, String> stateMap = new HashMap<>();

    static {
        stateMap.put("AL", "Alabama");
        stateMap.put("AK", "Alaska");
        stateMap.put("AZ", "Arizona");
        stateMap.put("AR", "Arkansas");
        stateMap.put("CA", "California");
        stateMap.put("CO", "Colorado");
        stateMap.put("CT", "Connecticut");
        stateMap.put("DE", "Delaware");
        stateMap.put("DC", "District of Columbia");
        stateMap.put("FL", "Florida");
        stateMap.put("GA", "Georgia");
        stateMap.put("HI", "Hawaii");
        stateMap.put("ID", "Idaho");
        stateMap.put("IL", "Illinois");
        stateMap.put("IN", "Indiana");
        stateMap.put("IA", "Iowa");
        stateMap.put("KS", "Kansas");
        stateMap.put("KY", "Kentucky");
        stateMap.put("LA", "Louisiana");
        stateMap.put("ME", "Maine");
        stateMap.put("MD", "Maryland");
        stateMap.put("MA", "Massachusetts");
        stateMap.put("MI", "Michigan");
        stateMap.put("MN", "Minnesota");
        stateMap.put("MS", "Mississippi");
        stateMap.put("MO", "Missouri");
        stateMap.put("MT", "Montana");
        stateMap.put("NE", "Nebraska");
        stateMap.put("NV", "Nevada");
        stateMap.put("NH", "New Hampshire");
        stateMap.put("NJ", "New Jersey");
        stateMap.put("NM", "New Mexico");
        stateMap.put("NY", "New York");
        stateMap.put("NC", "North Carolina");
        stateMap.put("ND", "North Dakota");
        stateMap.put("OH", "Ohio");
        stateMap.put("OK", "Oklahoma");
        stateMap.put("OR", "Oregon");
        stateMap.put("PA", "Pennsylvania");
        stateMap.put("RI", "Rhode Island");
        stateMap.put("SC", "South Carolina");
        stateMap.put("SD", "South Dakota");
        stateMap.put("TN", "Tennessee");
        stateMap.put("TX", "Texas");
        stateMap.put("UT", "Utah");
        stateMap.put("VT", "Vermont");
        stateMap.put("VA", "Virginia");
        stateMap.put("WA", "Washington");
        stateMap.put("WV", "West Virginia");
        stateMap.put("WI", "Wisconsin");
        stateMap.put("WY", "Wyoming");
        stateMap.put("AS", "American Samoa");
        stateMap.put("GU", "Guam");
        stateMap.put("MP", "Northern Mariana Islands");
        stateMap.put("PR", "Puerto Rico");
        stateMap.put("VI", "U.S. Virgin Islands");
    }
}
