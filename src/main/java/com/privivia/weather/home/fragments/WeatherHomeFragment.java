/*
 * onCreateView gets the activity-scoped WeatherViewModel and AppSettings, then builds a one-page
 * pager with a single tab and the drawer. The drawer lists the saved city as its only entry and
 * mirrors the stored unit in two radio buttons. Picking a unit writes AppSettings, then
 * selectedTempUnit, then the radios. Tapping the search box opens SearchActivity.
 */
package com.privivia.weather.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.privivia.weather.home.activities.SearchActivity;
import com.privivia.weather.home.adapters.CitiesAdapter;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.databinding.FragmentWeatherHomeBinding;
import com.allelia.weather.radar.databinding.NavigationDrawerLayoutBinding;
import com.allelia.weather.radar.util.AppSettings;

import java.util.ArrayList;

/**
 * Page 0 of the home pager: the weather minus-one page with a search box and a drawer that holds
 * the city list and the °C/°F choice (kept in AppSettings and pushed to the shared view model).
 */
public class WeatherHomeFragment extends Fragment {
    FragmentWeatherHomeBinding binding;
    NavigationDrawerLayoutBinding drawerBinding;
    CitiesAdapter citiesAdapter;
    WeatherViewModel mViewmodel;
    AppSettings pref;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWeatherHomeBinding.inflate(getLayoutInflater());
        // The same view model as WeatherMinusOneFragment, so a unit change reaches its bindings.
        mViewmodel = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);
        pref = AppSettings.get();
        // setDrawer must follow the pref assignment, since it reads the city and unit from it.
        setViewPager();
        setDrawer();
        binding.etSearch.setOnClickListener(v -> startActivity(new Intent(getContext(), SearchActivity.class)));
        return binding.getRoot();
    }

    private void setViewPager() {
        binding.viewPagerWeather.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // With getItemCount 1 only position 0 exists, and it gets a new
                // WeatherMinusOneFragment.
                return new WeatherMinusOneFragment();
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        // attach needs the adapter set first; the single tab always shows the weather label.
        new TabLayoutMediator(binding.tabLayout, binding.viewPagerWeather,
                (tab, position) -> tab.setText(R.string.weather)).attach();
    }

    private void setDrawer() {
        drawerBinding = NavigationDrawerLayoutBinding.inflate(getLayoutInflater());
        // The drawer content becomes the navigation view's header, so city list and unit choice
        // live in that header.
        binding.navView.addHeaderView(drawerBinding.getRoot());
        binding.btnDrawer.setOnClickListener(v -> binding.drawer.openDrawer(GravityCompat.START));

        // A tap only moves the highlight and closes the drawer; notifyDataSetChanged redraws every
        // row so the old highlight clears, and nothing is stored.
        citiesAdapter = new CitiesAdapter(position -> {
            citiesAdapter.selectedPos = position;
            citiesAdapter.notifyDataSetChanged();
            binding.drawer.closeDrawer(GravityCompat.START);
        });
        drawerBinding.rvCities.setAdapter(citiesAdapter);
        // The saved place is the only city the app keeps.
        ArrayList<String> cities = new ArrayList<>();
        String currentCity = pref.getCurrentCity();
        // With no saved city the list is empty and selectedPos keeps the adapter's own value.
        if (currentCity != null && !currentCity.isEmpty()) {
            cities.add(currentCity);
            citiesAdapter.selectedPos = 0;
        }
        citiesAdapter.updateList(cities);
        drawerBinding.btnCurrentLoc.setOnClickListener(v -> binding.drawer.closeDrawer(GravityCompat.START));

        // The radios reflect the stored unit before any click handler is attached.
        showTempUnit(pref.getTempUnit());
        // Row and radio button both set the unit, so a tap on either acts the same.
        drawerBinding.lvCel.setOnClickListener(v -> setTempUnit("C"));
        drawerBinding.rbCel.setOnClickListener(v -> setTempUnit("C"));
        drawerBinding.lvFaren.setOnClickListener(v -> setTempUnit("F"));
        drawerBinding.rbFaren.setOnClickListener(v -> setTempUnit("F"));
    }

    private void setTempUnit(String unit) {
        // Stored first, then set on selectedTempUnit so observers of the shared view model see it;
        // setValue needs the main thread, where clicks run.
        pref.setTempUnit(unit);
        mViewmodel.selectedTempUnit.setValue(unit);
        showTempUnit(unit);
    }

    /**
     * Any unit other than "F" counts as Celsius, as in PeriodsItem.
     */
    private void showTempUnit(String unit) {
        drawerBinding.rbFaren.setChecked("F".equals(unit));
        drawerBinding.rbCel.setChecked(!"F".equals(unit));
    }

    /**
     * Called by HomeActivity on every back press: closes the drawer if it is open.
     */
    public void onBack() {
        // binding is null before onCreateView, so an early back press does nothing.
        if (binding == null) return;
        binding.drawer.closeDrawer(GravityCompat.START);
    }
}
