/*
 * Connects the app's layout resources to their data-binding classes for the androidx data binding
 * library. A layout resource id first becomes a small local id from 1 to 35 through a static
 * SparseIntArray. A switch on that id then checks the root view's tag string and builds the
 * matching binding. getLayoutId goes the other way, from a tag string back to a resource id, and
 * convertBrIdToString turns the 13 local binding-variable ids into their names. All tables are
 * static, filled once in static initializers and only read afterwards, so the constants, both
 * layout tables and the switch must be changed together when a layout is added or removed.
 */
package com.allelia.weather.radar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.databinding.ActivityCurrentOutlookBindingImpl;
import com.allelia.weather.radar.databinding.ActivityFlashlightBindingImpl;
import com.allelia.weather.radar.databinding.ActivityHomeBindingImpl;
import com.allelia.weather.radar.databinding.ActivityOnBoardingTrialBindingImpl;
import com.allelia.weather.radar.databinding.ActivitySearchBindingImpl;
import com.allelia.weather.radar.databinding.ActivitySplashBindingImpl;
import com.allelia.weather.radar.databinding.ActivityWeatherWeeklyDetailBindingImpl;
import com.allelia.weather.radar.databinding.ClockWidgetLayoutBindingImpl;
import com.allelia.weather.radar.databinding.CustomWebviewBindingImpl;
import com.allelia.weather.radar.databinding.DailyDetailItemBindingImpl;
import com.allelia.weather.radar.databinding.DailyDetailItemWithoutAdBindingImpl;
import com.allelia.weather.radar.databinding.DailyForecastMinusScreenItemBindingImpl;
import com.allelia.weather.radar.databinding.EmptyAdViewBindingImpl;
import com.allelia.weather.radar.databinding.EmptyAdViewLargeBindingImpl;
import com.allelia.weather.radar.databinding.FragmentHomeBindingImpl;
import com.allelia.weather.radar.databinding.FragmentHourlyBindingImpl;
import com.allelia.weather.radar.databinding.FragmentNewsBindingImpl;
import com.allelia.weather.radar.databinding.FragmentSubscriptionBindingImpl;
import com.allelia.weather.radar.databinding.FragmentWeatherBindingImpl;
import com.allelia.weather.radar.databinding.FragmentWeatherMinusOneBindingImpl;
import com.allelia.weather.radar.databinding.HourlyDetailDialogBindingImpl;
import com.allelia.weather.radar.databinding.HourlyForcastDetailItemBindingImpl;
import com.allelia.weather.radar.databinding.HourlyForecastItemBindingImpl;
import com.allelia.weather.radar.databinding.ItemSubscriptionPackageBindingImpl;
import com.allelia.weather.radar.databinding.NewsItemBindingImpl;
import com.allelia.weather.radar.databinding.NewsItemWithoutAdBindingImpl;
import com.allelia.weather.radar.databinding.SponsorSearchItemBindingImpl;
import com.allelia.weather.radar.databinding.TrialWeeklyForecastItemBindingImpl;
import com.allelia.weather.radar.databinding.UnlockRadarDialogBindingImpl;
import com.allelia.weather.radar.databinding.ViewHomeBindingImpl;
import com.allelia.weather.radar.databinding.WeatherLayoutBindingImpl;
import com.allelia.weather.radar.databinding.WeatherMinusOneLayoutBindingImpl;
import com.allelia.weather.radar.databinding.WeeklyForecastDayItemBindingImpl;
import com.allelia.weather.radar.databinding.WeeklyForecastItemBindingImpl;
import com.allelia.weather.radar.databinding.WeeklyForecastItemRedesignBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides a method of the library's DataBinderMapper, so callers reach this
 * class only through that base type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are distinct positive ints, one per layout. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYCURRENTOUTLOOK = 1;

  private static final int LAYOUT_ACTIVITYFLASHLIGHT = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYONBOARDINGTRIAL = 4;

  private static final int LAYOUT_ACTIVITYSEARCH = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYWEATHERWEEKLYDETAIL = 7;

  private static final int LAYOUT_CLOCKWIDGETLAYOUT = 8;

  private static final int LAYOUT_CUSTOMWEBVIEW = 9;

  private static final int LAYOUT_DAILYDETAILITEM = 10;

  private static final int LAYOUT_DAILYDETAILITEMWITHOUTAD = 11;

  private static final int LAYOUT_DAILYFORECASTMINUSSCREENITEM = 12;

  private static final int LAYOUT_EMPTYADVIEW = 13;

  private static final int LAYOUT_EMPTYADVIEWLARGE = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTHOURLY = 16;

  private static final int LAYOUT_FRAGMENTNEWS = 17;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 18;

  private static final int LAYOUT_FRAGMENTWEATHER = 19;

  private static final int LAYOUT_FRAGMENTWEATHERMINUSONE = 20;

  private static final int LAYOUT_HOURLYDETAILDIALOG = 21;

  private static final int LAYOUT_HOURLYFORCASTDETAILITEM = 22;

  private static final int LAYOUT_HOURLYFORECASTITEM = 23;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPACKAGE = 24;

  private static final int LAYOUT_NEWSITEM = 25;

  private static final int LAYOUT_NEWSITEMWITHOUTAD = 26;

  private static final int LAYOUT_SPONSORSEARCHITEM = 27;

  private static final int LAYOUT_TRIALWEEKLYFORECASTITEM = 28;

  private static final int LAYOUT_UNLOCKRADARDIALOG = 29;

  private static final int LAYOUT_VIEWHOME = 30;

  private static final int LAYOUT_WEATHERLAYOUT = 31;

  private static final int LAYOUT_WEATHERMINUSONELAYOUT = 32;

  private static final int LAYOUT_WEEKLYFORECASTDAYITEM = 33;

  private static final int LAYOUT_WEEKLYFORECASTITEM = 34;

  /**
   * Highest local id. It equals the entry count of both layout tables, since each layout gets
   * exactly one id.
   */
  private static final int LAYOUT_WEEKLYFORECASTITEMREDESIGN = 35;

  /**
   * Turns R.layout resource ids, which are arbitrary ints, into the dense local ids above so
   * getDataBinder can switch on small constants. The capacity of 35 fits every entry without
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs a layout resource with its local id. A layout missing from this block makes
    // getDataBinder return null for it, even if a switch case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.activity_current_outlook, LAYOUT_ACTIVITYCURRENTOUTLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.activity_flashlight, LAYOUT_ACTIVITYFLASHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.activity_on_boarding_trial, LAYOUT_ACTIVITYONBOARDINGTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.activity_weather_weekly_detail, LAYOUT_ACTIVITYWEATHERWEEKLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.clock_widget_layout, LAYOUT_CLOCKWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.custom_webview, LAYOUT_CUSTOMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.daily_detail_item, LAYOUT_DAILYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.daily_detail_item_without_ad, LAYOUT_DAILYDETAILITEMWITHOUTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.daily_forecast_minus_screen_item, LAYOUT_DAILYFORECASTMINUSSCREENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.empty_ad_view, LAYOUT_EMPTYADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.empty_ad_view_large, LAYOUT_EMPTYADVIEWLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.fragment_hourly, LAYOUT_FRAGMENTHOURLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.fragment_weather_minus_one, LAYOUT_FRAGMENTWEATHERMINUSONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.hourly_detail_dialog, LAYOUT_HOURLYDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.hourly_forcast_detail_item, LAYOUT_HOURLYFORCASTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.hourly_forecast_item, LAYOUT_HOURLYFORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.item_subscription_package, LAYOUT_ITEMSUBSCRIPTIONPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.news_item, LAYOUT_NEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.news_item_without_ad, LAYOUT_NEWSITEMWITHOUTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.sponsor_search_item, LAYOUT_SPONSORSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.trial_weekly_forecast_item, LAYOUT_TRIALWEEKLYFORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.unlock_radar_dialog, LAYOUT_UNLOCKRADARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.view_home, LAYOUT_VIEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.weather_layout, LAYOUT_WEATHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.weather_minus_one_layout, LAYOUT_WEATHERMINUSONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.weekly_forecast_day_item, LAYOUT_WEEKLYFORECASTDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.weekly_forecast_item, LAYOUT_WEEKLYFORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.allelia.weather.radar.R.layout.weekly_forecast_item_redesign, LAYOUT_WEEKLYFORECASTITEMREDESIGN);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.fragment_news
   * looks up to 17, and a root tag of "layout/fragment_news_0" yields a FragmentNewsBindingImpl. A
   * tag of "layout/fragment_home_0" instead throws IllegalArgumentException naming fragment_news
   * and the tag received. Any resource id outside the table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not in the table come back as 0 here, with no exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper go on to the tag checks; any other id drops straight to
    // the null return at the end.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it came from. Each case compares it as an exact
      // String with equals, so a tag of any other type never matches and leads to the
      // IllegalArgumentException branch.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before the switch, so none of the cases has to handle
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 35 has a case, and each case either returns or throws, so no id
      // from the table falls out of the switch. A new layout needs a constant, a lookup put, a
      // case here and a tag entry in InnerLayoutIdLookup. Otherwise a known id could silently
      // reach the null return.
      switch(localizedLayoutId) {
        // Every case has this shape: an exact tag match builds the binding from the component and
        // the root view, and any other tag throws with the received value in the message.
        case  LAYOUT_ACTIVITYCURRENTOUTLOOK: {
          if ("layout/activity_current_outlook_0".equals(tag)) {
            return new ActivityCurrentOutlookBindingImpl(component, view);
          }
          // Thrown when the root view's tag names a different layout than the one layoutId points
          // to.
          throw new IllegalArgumentException("The tag for activity_current_outlook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHLIGHT: {
          if ("layout/activity_flashlight_0".equals(tag)) {
            return new ActivityFlashlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flashlight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGTRIAL: {
          if ("layout/activity_on_boarding_trial_0".equals(tag)) {
            return new ActivityOnBoardingTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERWEEKLYDETAIL: {
          if ("layout/activity_weather_weekly_detail_0".equals(tag)) {
            return new ActivityWeatherWeeklyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_weekly_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETLAYOUT: {
          if ("layout/clock_widget_layout_0".equals(tag)) {
            return new ClockWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clock_widget_layout is invalid. Received: " + tag);
        }
        // Same pattern as above; only the tag string, the binding class and the layout name in the
        // message differ.
        case  LAYOUT_CUSTOMWEBVIEW: {
          if ("layout/custom_webview_0".equals(tag)) {
            return new CustomWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYDETAILITEM: {
          if ("layout/daily_detail_item_0".equals(tag)) {
            return new DailyDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYDETAILITEMWITHOUTAD: {
          if ("layout/daily_detail_item_without_ad_0".equals(tag)) {
            return new DailyDetailItemWithoutAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_detail_item_without_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYFORECASTMINUSSCREENITEM: {
          if ("layout/daily_forecast_minus_screen_item_0".equals(tag)) {
            return new DailyForecastMinusScreenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_forecast_minus_screen_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYADVIEW: {
          if ("layout/empty_ad_view_0".equals(tag)) {
            return new EmptyAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYADVIEWLARGE: {
          if ("layout/empty_ad_view_large_0".equals(tag)) {
            return new EmptyAdViewLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_ad_view_large is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOURLY: {
          if ("layout/fragment_hourly_0".equals(tag)) {
            return new FragmentHourlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hourly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERMINUSONE: {
          if ("layout/fragment_weather_minus_one_0".equals(tag)) {
            return new FragmentWeatherMinusOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_minus_one is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYDETAILDIALOG: {
          if ("layout/hourly_detail_dialog_0".equals(tag)) {
            return new HourlyDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_detail_dialog is invalid. Received: " + tag);
        }
        // The tag literal must stay equal, character for character, to the key for this layout in
        // InnerLayoutIdLookup, or the two directions of lookup disagree.
        case  LAYOUT_HOURLYFORCASTDETAILITEM: {
          if ("layout/hourly_forcast_detail_item_0".equals(tag)) {
            return new HourlyForcastDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_forcast_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURLYFORECASTITEM: {
          if ("layout/hourly_forecast_item_0".equals(tag)) {
            return new HourlyForecastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hourly_forecast_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONPACKAGE: {
          if ("layout/item_subscription_package_0".equals(tag)) {
            return new ItemSubscriptionPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_package is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEM: {
          if ("layout/news_item_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMWITHOUTAD: {
          if ("layout/news_item_without_ad_0".equals(tag)) {
            return new NewsItemWithoutAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_without_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSORSEARCHITEM: {
          if ("layout/sponsor_search_item_0".equals(tag)) {
            return new SponsorSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sponsor_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIALWEEKLYFORECASTITEM: {
          if ("layout/trial_weekly_forecast_item_0".equals(tag)) {
            return new TrialWeeklyForecastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trial_weekly_forecast_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKRADARDIALOG: {
          if ("layout/unlock_radar_dialog_0".equals(tag)) {
            return new UnlockRadarDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unlock_radar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOME: {
          if ("layout/view_home_0".equals(tag)) {
            return new ViewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERLAYOUT: {
          if ("layout/weather_layout_0".equals(tag)) {
            return new WeatherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERMINUSONELAYOUT: {
          if ("layout/weather_minus_one_layout_0".equals(tag)) {
            return new WeatherMinusOneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_minus_one_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYFORECASTDAYITEM: {
          if ("layout/weekly_forecast_day_item_0".equals(tag)) {
            return new WeeklyForecastDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_forecast_day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKLYFORECASTITEM: {
          if ("layout/weekly_forecast_item_0".equals(tag)) {
            return new WeeklyForecastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_forecast_item is invalid. Received: " + tag);
        }
        // Last case, for local id 35. Any id added after it needs its own case, or it is silently
        // ignored.
        case  LAYOUT_WEEKLYFORECASTITEMREDESIGN: {
          if ("layout/weekly_forecast_item_redesign_0".equals(tag)) {
            return new WeeklyForecastItemRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekly_forecast_item_redesign is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout this mapper does not handle. Null
    // signals that no binding was made here.
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views. No layout in this mapper has a case
   * for that, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local-id lookup as the single-view method; 0 means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag still
      // fails here with RuntimeException, even though no binding would be built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and, since no case follows the tag check, for known ones
    // too.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example, "layout/news_item_0"
   * gives R.layout.news_item, while null or unrecognised tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 early gives the same answer the map would give for an absent key, without
    // touching the table.
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialised on first use, so its map is built only when a tag
    // lookup is first made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local binding-variable id to its name through InnerBrLookup. Ids 0 to 12 give names,
   * for example 6 gives "model". Any other id gives null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of 13 binding-variable names keyed by ids 0 to 12. It lives in a nested class so it is
   * filled only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the number of puts below, one per id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Ids must stay unique. A second put under the same id replaces the earlier name in
      // SparseArray rather than adding one.
      sKeys.put(0, "_all");
      sKeys.put(1, "aqiItem");
      sKeys.put(2, "isDay");
      sKeys.put(3, "listener");
      sKeys.put(4, "loadAd");
      sKeys.put(5, "location");
      sKeys.put(6, "model");
      sKeys.put(7, "packageName");
      sKeys.put(8, "place");
      sKeys.put(9, "position");
      sKeys.put(10, "unit");
      sKeys.put(11, "view");
      sKeys.put(12, "viewmodel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string accepted by one
   * switch case, and it maps to that layout's R.layout id. There are 35 entries, one per layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 35 is only a sizing hint; HashMap grows by itself once the entry
     * count passes its load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Keys must match the literals in getDataBinder exactly. A differing key makes getLayoutId
      // return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_current_outlook_0", com.allelia.weather.radar.R.layout.activity_current_outlook);
      sKeys.put("layout/activity_flashlight_0", com.allelia.weather.radar.R.layout.activity_flashlight);
      sKeys.put("layout/activity_home_0", com.allelia.weather.radar.R.layout.activity_home);
      sKeys.put("layout/activity_on_boarding_trial_0", com.allelia.weather.radar.R.layout.activity_on_boarding_trial);
      sKeys.put("layout/activity_search_0", com.allelia.weather.radar.R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", com.allelia.weather.radar.R.layout.activity_splash);
      sKeys.put("layout/activity_weather_weekly_detail_0", com.allelia.weather.radar.R.layout.activity_weather_weekly_detail);
      sKeys.put("layout/clock_widget_layout_0", com.allelia.weather.radar.R.layout.clock_widget_layout);
      sKeys.put("layout/custom_webview_0", com.allelia.weather.radar.R.layout.custom_webview);
      sKeys.put("layout/daily_detail_item_0", com.allelia.weather.radar.R.layout.daily_detail_item);
      sKeys.put("layout/daily_detail_item_without_ad_0", com.allelia.weather.radar.R.layout.daily_detail_item_without_ad);
      sKeys.put("layout/daily_forecast_minus_screen_item_0", com.allelia.weather.radar.R.layout.daily_forecast_minus_screen_item);
      sKeys.put("layout/empty_ad_view_0", com.allelia.weather.radar.R.layout.empty_ad_view);
      sKeys.put("layout/empty_ad_view_large_0", com.allelia.weather.radar.R.layout.empty_ad_view_large);
      sKeys.put("layout/fragment_home_0", com.allelia.weather.radar.R.layout.fragment_home);
      sKeys.put("layout/fragment_hourly_0", com.allelia.weather.radar.R.layout.fragment_hourly);
      sKeys.put("layout/fragment_news_0", com.allelia.weather.radar.R.layout.fragment_news);
      sKeys.put("layout/fragment_subscription_0", com.allelia.weather.radar.R.layout.fragment_subscription);
      sKeys.put("layout/fragment_weather_0", com.allelia.weather.radar.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_minus_one_0", com.allelia.weather.radar.R.layout.fragment_weather_minus_one);
      sKeys.put("layout/hourly_detail_dialog_0", com.allelia.weather.radar.R.layout.hourly_detail_dialog);
      sKeys.put("layout/hourly_forcast_detail_item_0", com.allelia.weather.radar.R.layout.hourly_forcast_detail_item);
      sKeys.put("layout/hourly_forecast_item_0", com.allelia.weather.radar.R.layout.hourly_forecast_item);
      sKeys.put("layout/item_subscription_package_0", com.allelia.weather.radar.R.layout.item_subscription_package);
      sKeys.put("layout/news_item_0", com.allelia.weather.radar.R.layout.news_item);
      sKeys.put("layout/news_item_without_ad_0", com.allelia.weather.radar.R.layout.news_item_without_ad);
      sKeys.put("layout/sponsor_search_item_0", com.allelia.weather.radar.R.layout.sponsor_search_item);
      sKeys.put("layout/trial_weekly_forecast_item_0", com.allelia.weather.radar.R.layout.trial_weekly_forecast_item);
      sKeys.put("layout/unlock_radar_dialog_0", com.allelia.weather.radar.R.layout.unlock_radar_dialog);
      sKeys.put("layout/view_home_0", com.allelia.weather.radar.R.layout.view_home);
      sKeys.put("layout/weather_layout_0", com.allelia.weather.radar.R.layout.weather_layout);
      sKeys.put("layout/weather_minus_one_layout_0", com.allelia.weather.radar.R.layout.weather_minus_one_layout);
      sKeys.put("layout/weekly_forecast_day_item_0", com.allelia.weather.radar.R.layout.weekly_forecast_day_item);
      sKeys.put("layout/weekly_forecast_item_0", com.allelia.weather.radar.R.layout.weekly_forecast_item);
      // Last of the 35 tag entries; it pairs with the weekly_forecast_item_redesign case, local id
      // 35.
      sKeys.put("layout/weekly_forecast_item_redesign_0", com.allelia.weather.radar.R.layout.weekly_forecast_item_redesign);
    }
  }
}
