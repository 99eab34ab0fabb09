/*
 * Shows the hourly forecast list in a RecyclerView backed by the activity-scoped WeatherViewModel.
 * Setup depends on the host: outside HomeActivity the view creates the adapter, fetches the view
 * model and registers on the default EventBus, while inside HomeActivity none of that happens.
 * Observers are attached only when an "HourlyFragment" event arrives, once per view. They push
 * periods, the temperature unit, hourly data and an ad flag for non-subscribers into the adapter.
 * Tapping an hour opens a detail screen with the hour list, and pull-to-refresh schedules an
 * immediate background weather refresh for subscribers only.
 */
package com.privivia.weather.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.activities.MainAppWeatherActivity;
import com.privivia.weather.home.activities.WeatherDetailActivity;
import com.privivia.weather.home.adapters.DailyForecastAdapter;
import com.privivia.weather.home.interfaces.AdClickEvents;
import com.privivia.weather.home.interfaces.PeriodItemClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.weather.WeatherWorkManager;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.google.gson.Gson;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentHourlyBinding;
import com.allelia.weather.radar.util.Tool;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HourlyFragment extends Fragment implements SimpleClickListener, PeriodItemClickListener, AdClickEvents {
    FragmentHourlyBinding binding;
    WeatherViewModel mViewmodel;
    DailyForecastAdapter dailyForecastAdapter;
    /**
     * Guards setObservers so it runs once per view; onDestroyView resets it so a recreated view
     * observes again.
     */
    Boolean isDataloaded = false;

    public HourlyFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHourlyBinding.inflate(getLayoutInflater());
        // Runs only outside HomeActivity; under HomeActivity mViewmodel stays null and the event
        // subscription is never made.
        if (!(getActivity() instanceof HomeActivity)) {
            init();
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!(getActivity() instanceof HomeActivity)) {
            AppObject.get().subscriptionManager.getCustomerInfo(null);
            // If weather and hourly data are both present, nothing more is checked; otherwise a
            // missing connection is reported by toast.
            if (mViewmodel.weatherData.getValue() != null && mViewmodel.hourlyData.getValue() != null)
                return;

            if (!mViewmodel.isInternetAvailable(getContext())) {
                Tool.toast(getContext(), getString(R.string.no_internet));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (dailyForecastAdapter != null) dailyForecastAdapter.destroy();
        isDataloaded = false;
    }

    /**
     * The adapter comes first because the observers feed it later; the view model is scoped to the
     * host activity, so data loaded there is visible here.
     */
    private void init() {
        setAdapter();
        mViewmodel = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);
    }

    private void setAdapter() {
        dailyForecastAdapter = new DailyForecastAdapter(getActivity(), this, this, true);
        binding.rvDaily.setAdapter(dailyForecastAdapter);
    }

    /**
     * Run on the first "HourlyFragment" event of each view, so observers are not added twice.
     */
    private void setObservers() {
        mViewmodel.weatherData.observe(getViewLifecycleOwner(), item -> {
            mViewmodel.hourlyData.observe(getViewLifecycleOwner(), list -> {
                // hoursAdded lives in the view model, so the first time weather and hourly data
                // both exist the list is filled once, and later emissions leave updates to the
                // unit observer.
                if (item != null && !mViewmodel.hoursAdded) {
                    if (list == null)
                        return;
                    mViewmodel.hoursAdded = true;
                    dailyForecastAdapter.updateList(mViewmodel.weatherData.getValue().getPeriods(), mViewmodel.selectedTempUnit.getValue(), mViewmodel.hourlyData.getValue(), (!RevenuecatManager.isSubscribedUser));
                }
            });
        });

        mViewmodel.selectedTempUnit.observe(getViewLifecycleOwner(), s -> {
            // Rebuilds only after the first fill, so a unit change that arrives before the data is
            // ignored.
            if (mViewmodel.weatherData.getValue() == null || !mViewmodel.hoursAdded)
                return;
            if (mViewmodel.hourlyData.getValue() == null)
                return;
            if (s == null)
                return;
            mViewmodel.hoursAdded = true;
            dailyForecastAdapter.updateList(mViewmodel.weatherData.getValue().getPeriods(), s, mViewmodel.hourlyData.getValue(), (!RevenuecatManager.isSubscribedUser));
        });

        binding.pullToRefresh.setOnRefreshListener(() -> {
            if (getActivity() == null || getContext() == null) {
                binding.pullToRefresh.setRefreshing(false);
                return;
            }
            // For non-subscribers the spinner is stopped and no refresh is scheduled.
            if (!RevenuecatManager.isSubscribedUser) {
                binding.pullToRefresh.setRefreshing(false);
                return;
            }
            // When offline, the work is still scheduled after the toast, and the spinner stops at
            // once rather than when the refresh finishes.
            if (!mViewmodel.isInternetAvailable(getContext()))
                Tool.toast(getContext(), getString(R.string.no_internet));
            WeatherWorkManager.INSTANCE.scheduleWeatherDataRefreshImmediate(getContext());
            binding.pullToRefresh.setRefreshing(false);
        });
    }

    @Override
    public void onClicked(int pos) {

    }

    @Override
    public void onClick(PeriodsItem item, ArrayList<PeriodsItem> hourList) {
        if (getContext() instanceof HomeActivity) {
            // All three values are serialized into JSON extras, so the tap is ignored until each
            // one has loaded.
            if (mViewmodel.hourlyData.getValue() == null || mViewmodel.weatherData.getValue() == null || mViewmodel.aqiData.getValue() == null)
                return;
            // The flags start the activity as a fresh task and clear the existing back stack;
            // viewpager_pos is passed as 2.
            getContext().startActivity(new Intent(getContext(), MainAppWeatherActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("position", mViewmodel.selectedPos)
                    .putExtra("weather", new Gson().toJson(mViewmodel.weatherData.getValue()))
                    .putExtra("air-quality", new Gson().toJson(mViewmodel.aqiData.getValue()))
                    .putExtra("viewpager_pos", 2)
                    .putExtra("hours_data", new Gson().toJson(item))
                    .putExtra("is_hourly_item_click", true)
                    .putExtra("is_from_hourly_screen", true)
                    .putExtra("hours_list", hourList));
        } else {
            startActivity(new Intent(getContext(), WeatherDetailActivity.class)
                    .putExtra("is_from_hourly_screen", true)
                    .putExtra("hours_list", hourList)
                    .putExtra("is_hourly_item_click", true)
                    .putExtra("position", mViewmodel.selectedPos));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(String eventMsg) {
        // Events are plain strings: "HourlyFragment" also requests customer info with no callback
        // and redraws the list, while "CustomerInfoEvent" only redraws it.
        if (eventMsg.equals("HourlyFragment")) {
            AppObject.get().subscriptionManager.getCustomerInfo(null);

            if (!isDataloaded) {
                setObservers();
                isDataloaded = true;
            }

            dailyForecastAdapter.notifyDataSetChanged();
        }
        if (eventMsg.equals("CustomerInfoEvent")) {
            dailyForecastAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void isAdLoaded(Boolean value) {

    }

    @Override
    public void onAdClosed(int pos) {

    }
}
