/*
 * Shows the sponsored search list for the host activity and keeps it refreshed. The fragment asks
 * WeatherViewModel to load the searches from Firestore, tagged with an analytics screen chosen by
 * the host. Each searchesList emission fills the adapter from getNext and, inside HomeActivity,
 * schedules a refresh alarm two minutes ahead. An "UpdateSponceredData" EventBus event requests
 * the data again, which can repeat the cycle. EventBus registration is tied to the view, from
 * onCreateView to onDestroyView.
 */
package com.privivia.weather.home.fragments;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.activities.SearchActivity;
import com.privivia.weather.home.adapters.SponcerSearchAdapter;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.google.firebase.firestore.FirebaseFirestore;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentSponcerSearchBinding;
import com.allelia.weather.radar.util.Tool;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SponcerSearchFragment extends Fragment implements SimpleClickListener {

    FragmentSponcerSearchBinding binding;

    SponcerSearchAdapter sponcerSearchAdapter;

    WeatherViewModel weatherViewModel;
    FirebaseAnalyticsManager.Screen screen;
    FirebaseFirestore db;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSponcerSearchBinding.inflate(getLayoutInflater());
        db = FirebaseFirestore.getInstance();
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        weatherViewModel = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);
        getSponcerData();
        setAdapter();
        setObservers();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void setAdapter() {
        sponcerSearchAdapter = new SponcerSearchAdapter(this);
        binding.rvSearches.setAdapter(sponcerSearchAdapter);
    }

    private void setObservers() {
        // The emitted list itself is ignored; the adapter gets whatever getNext returns, and every
        // emission schedules another refresh.
        weatherViewModel.searchesList.observe(getViewLifecycleOwner(), list -> {
            sponcerSearchAdapter.updateList(weatherViewModel.getNext());
            setUpdator();
        });
    }

    private void getSponcerData() {

        // An exact class comparison, so a subclass of SearchActivity is reported as SCREEN_1.
        if (requireActivity().getClass() == SearchActivity.class) {
            screen = FirebaseAnalyticsManager.Screen.SEARCH_SCREEN;
        } else {
            screen = FirebaseAnalyticsManager.Screen.SCREEN_1;
        }

        // The chosen screen is kept in the field so that onClicked reports clicks against the same
        // screen.
        weatherViewModel.getSponcerSearches(getContext(), db, screen);
    }


    private void setUpdator() {
        // Alarms are only scheduled when the host is HomeActivity.
        if (getContext() instanceof HomeActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setAlarms();
            } else {
                setAlarms();
            }
        }
    }

    /**
     * Schedules the next sponsored data refresh two minutes from now.
     */
    private void setAlarms() {
        // On Android 13 and later nothing is scheduled unless the exact-alarm permission is
        // already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requireActivity().checkSelfPermission(Manifest.permission.SCHEDULE_EXACT_ALARM) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (requireContext() == null) return;

        Calendar calendar = Calendar.getInstance();
        // The alarm time is two minutes from now; at 10:15 the refresh is set for 10:17.
        calendar.add(Calendar.MINUTE, 2);
        AlarmManager alarmManager = (AlarmManager) requireContext().getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AppObject.get().weatherAlarmManager.setSponceredDataUpdateAlarm(calendar);
        } else
            AppObject.get().weatherAlarmManager.setSponceredDataUpdateAlarm(calendar);
    }

    @Override
    public void onClicked(int pos) {
        AppObject.get().firebaseAnalyticsManager.sponsoredSearchClick(screen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(String event) {
        // Requests the data again; if that updates searchesList, the observer schedules the next
        // alarm.
        if (event.equals("UpdateSponceredData")) {
            getSponcerData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean granted = false;

        // Only request code 9002 is handled, and any exception while handling it is swallowed.
        if (requestCode == 9002) {


            try {

                if (grantResults.length > 0) {
                    // Each pass overwrites granted, so it ends up holding the result of the final
                    // entry only.
                    for (int i = 0; i <= grantResults.length - 1; i++) {
                        granted = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    }
                }

                // When granted, it retries scheduling; otherwise it asks the user to grant
                // permissions.
                if (granted) {
                    setAlarms();
                } else {
                    Tool.toast(getActivity(), getString(R.string.please_grant_permissions));
                }

            } catch (Exception e) {
            }
        }
    }

}
