/*
 * Shows up to seven daily forecasts, either as compact rows or, in detail mode, as expanded rows
 * that each carry that day's hourly periods and, on some rows, a native ad. updateList stores the
 * days and hours, then fillHoursList groups the hours by calendar day into hoursPerDayList. Its
 * index matches daysList, so onBindViewHolder can pair a day with its hours. getItemViewType
 * chooses ad or no-ad rows, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * dispatches on the holder's class.
 */
package com.privivia.weather.home.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.interfaces.PeriodItemClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.viewholders.DailyDetailItemViewHolder;
import com.privivia.weather.home.viewholders.DailyDetailItemWithoutAdsViewHolder;
import com.privivia.weather.home.viewholders.DailyItemViewHolder;
import com.privivia.weather.home.viewholders.TrialDailyItemViewHolder;
import com.allelia.weather.ads.AdIntegrationHelper;
import com.allelia.weather.ads.AdScreen;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.DailyDetailItemBinding;
import com.allelia.weather.radar.databinding.DailyDetailItemWithoutAdBinding;
import com.allelia.weather.radar.databinding.WeeklyForecastItemBinding;
import com.allelia.weather.radar.util.AppSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DailyForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    SimpleClickListener clickListener;
    private final ArrayList<PeriodsItem> daysList = new ArrayList<>();
    private final ArrayList<PeriodsItem> allHoursList = new ArrayList<>();
    /**
     * Entry i holds the hourly periods that fall on the same day as daysList entry i.
     */
    private final List<List<PeriodsItem>> hoursPerDayList = new ArrayList<>();
    private final AdIntegrationHelper.NovoNativeAdWrapper nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.Daily);
    /**
     * Unboxed in onCreateViewHolder, getItemViewType and onBindViewHolder, so it must not be null.
     */
    private final Boolean fromDetailFragment;
    /**
     * Starts from the settings value and is replaced by each updateList call.
     */
    String unit = AppSettings.get().getTempUnit();
    int ITEM_WITH_AD = 1, ITEM_WITHOUT_AD = 2, ITEM_DEFAULT = 3, ITEM_TRIAL = 4;
    Context activity;
    TrialDailyItemViewHolder.TrialListener trialListener;

    PeriodItemClickListener periodItemClickListener;

    public DailyForecastAdapter(Context activity, SimpleClickListener clickListener, PeriodItemClickListener periodItemClickListener, Boolean fromDetailFragment) {
        this.periodItemClickListener = periodItemClickListener;
        this.clickListener = clickListener;
        this.fromDetailFragment = fromDetailFragment;
        setHasStableIds(true);
        this.activity=activity;
    }

    /**
     * Leaves periodItemClickListener null, so detail holders receive null for it.
     */
    public DailyForecastAdapter(Context activity, SimpleClickListener clickListener,  Boolean fromDetailFragment) {
        this.clickListener = clickListener;
        this.fromDetailFragment = fromDetailFragment;
        setHasStableIds(true);
        this.activity=activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Outside detail mode the view type is ignored, so even the offline no-ad type gets a
        // compact DailyItemViewHolder.
        if (fromDetailFragment) {
            // In detail mode any type other than ITEM_WITH_AD, including the offline type, gets
            // the no-ad detail holder.
            if (viewType == ITEM_WITH_AD) {
                return new DailyDetailItemViewHolder(DailyDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), nativeAd);
            } else {
                return new DailyDetailItemWithoutAdsViewHolder(DailyDetailItemWithoutAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        } else {
            return new DailyItemViewHolder(WeeklyForecastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    private void fillHoursList() {
        hoursPerDayList.clear();

        // One Calendar is reused for every day; matchingHourlyPeriods resets its time on each
        // call.
        Calendar dayCalendar = Calendar.getInstance();
        for (PeriodsItem day : daysList) {
            hoursPerDayList.add(matchingHourlyPeriods(dayCalendar, day, allHoursList));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<PeriodsItem> periodsItems, String _unit, List<PeriodsItem> hoursItems, boolean isTrialUser) {
        unit = _unit;
        daysList.clear();
        daysList.addAll(periodsItems);
        // A null hours list keeps the previous hours, which are still regrouped against the new
        // days below.
        if (hoursItems != null) {
            allHoursList.clear();
            allHoursList.addAll(hoursItems);
        }

        // Must run before notifyDataSetChanged, so that bound rows find an hours entry for each
        // day.
        fillHoursList();

        notifyDataSetChanged();
    }

    private boolean calendarsAreSameDay(Calendar dayCalendar, Calendar changingHourlyCalendar) {
        // Compares only the day of year, in the Calendars' default time zone.
        return dayCalendar.get(Calendar.DAY_OF_YEAR) == changingHourlyCalendar.get(Calendar.DAY_OF_YEAR);
    }

    private List<PeriodsItem> matchingHourlyPeriods(Calendar dayCalendar, PeriodsItem dayPeriodItem,  ArrayList<PeriodsItem> hrList) {

        // Timestamps are in seconds and are multiplied by 1000L in long arithmetic to get
        // milliseconds; 86400 becomes 86,400,000.
        dayCalendar.setTimeInMillis(dayPeriodItem.getTimestamp() * 1000L);
        Calendar changingHourlyCalendar = Calendar.getInstance();
        List<PeriodsItem> matchedHrList = new ArrayList<>();
        // Every hour is checked against each day, so grouping costs days times hours comparisons;
        // an hour goes into every day that shares its day of year.
        for (PeriodsItem hr : hrList) {
            changingHourlyCalendar.setTimeInMillis(hr.getTimestamp() * 1000L);
            if (calendarsAreSameDay(dayCalendar, changingHourlyCalendar)) {
              matchedHrList.add(hr);
            }
        }
        return matchedHrList;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PeriodsItem model = daysList.get(position);

        // Detail holders get the day's hourly periods from the same index; the compact holder gets
        // only the day.
        if (holder instanceof DailyDetailItemViewHolder) {
            ((DailyDetailItemViewHolder) holder).onBind(model, hoursPerDayList.get(position), periodItemClickListener, unit, position);
        } else if (holder instanceof DailyDetailItemWithoutAdsViewHolder) {
            ((DailyDetailItemWithoutAdsViewHolder) holder).onBind(model, hoursPerDayList.get(position), clickListener, periodItemClickListener, unit);
        } else if (holder instanceof TrialDailyItemViewHolder) {
            ((TrialDailyItemViewHolder) holder).onBind(model, trialListener, unit, !fromDetailFragment);
        } else {
            ((DailyItemViewHolder) holder).onBind(model, clickListener, unit);
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are the day's timestamp for positions from 1 up to the list's end; position 0
        // returns 0.
        return (position > 0 && position < daysList.size()) ? daysList.get(position).getTimestamp() : 0;

    }

    @Override
    public int getItemCount() {
        // Caps the list at seven rows even when more days are supplied; for example, 10 days show
        // 7.
        return Math.min(daysList.size(), 7);
    }

    @Override
    public int getItemViewType(int position) {
        // When offline, every row is the no-ad type, so no ad is requested.
        if (!AppObject.get().isInternetAvailable()) {
            return ITEM_WITHOUT_AD;
        }
        if (fromDetailFragment) {
            if (activity instanceof HomeActivity){
                // On HomeActivity the remote flag decides: when it is set, even positions get ads
                // (0, 2, 4 and 6 of seven rows); otherwise no row does.
                return FirebaseConfigManager.Companion.getShowMinusOneAds() ? position % 2 == 0 ? ITEM_WITH_AD : ITEM_WITHOUT_AD : ITEM_WITHOUT_AD;
            } else {
                // Everywhere else, even positions always get ad rows.
                return position % 2 == 0 ? ITEM_WITH_AD : ITEM_WITHOUT_AD;
            }
        } else {
            return ITEM_DEFAULT;
        }
    }

    public void destroy() {
    }
}
