/*
 * The screen moves on right after Continue, whether or not a location was stored yet. takeLocation
 * prefers the freshest last-known fix. Without one, it registers a one-shot UpdateListener on the
 * main looper, so storeLocation can run later, after openNextScreen has finished this activity.
 * storeLocation saves coordinates and, when geocoding finds an address, the city line, then
 * schedules the first weather refresh.
 */
package com.privivia.weather.home.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.ActivityGetLocationBinding;
import com.allelia.weather.radar.util.AppSettings;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.weather.WeatherWorkManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Shown while the app is not the default home app. Continue asks for the location permission,
 * stores the device's location and city and starts the first weather fetch, then goes on to
 * OnBoardingActivity (which asks to make the app the default home app), or home when it already
 * is. Skip goes on without the location.
 */
public class GetLocationActivity extends AppCompatActivity {

    private ActivityGetLocationBinding binding;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * result API requires; whatever is granted, the next screen opens, after a location step only
     * if either permission was.
     */
    private final ActivityResultLauncher<String[]> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                if (hasLocationPermission()) {
                    takeLocation();
                }
                openNextScreen();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnContinue.setOnClickListener(v -> {
            // With permission held, the location step starts and the screen moves on at once,
            // without waiting for a fix.
            if (hasLocationPermission()) {
                takeLocation();
                openNextScreen();
            } else {
                locationPermissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        });
        binding.btnSkip.setOnClickListener(v -> openNextScreen());
    }

    private boolean hasLocationPermission() {
        // Either grant is enough for takeLocation to query the providers.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the newest last-known location of the enabled providers; without one, stores the first
     * update that arrives.
     */
    @SuppressWarnings("MissingPermission")
    private void takeLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers; with none, best stays null and updates
        // are requested below.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Keeps the fix with the largest getTime(), e.g. one at 1,700 ms beats one at 1,500
            // ms.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            storeLocation(best);
            return;
        }
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        UpdateListener listener = new UpdateListener(locationManager);
        // Zero minimum time and distance ask for the first update as soon as possible; the
        // listener unregisters on it, so one fix is stored.
        locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
    }

    private void storeLocation(Location location) {
        AppSettings.get().setLat(location.getLatitude());
        AppSettings.get().setLong(location.getLongitude());
        try {
            List<Address> addresses = new Geocoder(getApplicationContext(), Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // Joins the parts with commas, e.g. "Austin, Texas, US"; a null part appears as
                // the text null.
                AppSettings.get().setCurrentCity(address.getLocality() + ", " + address.getAdminArea() + ", " + address.getCountryCode());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs whether or not geocoding found a city.
        WeatherWorkManager.INSTANCE.scheduleWeatherDataRefreshFirstRun(getApplicationContext());
    }

    private void openNextScreen() {
        Intent intent = new Intent(this, AppUtils.isMyLauncherDefault(this) ? HomeActivity.class : OnBoardingActivity.class);
        // NEW_TASK with CLEAR_TASK clears the task so Back cannot return here; finish() ends this
        // instance too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private class UpdateListener implements LocationListener {
        private final LocationManager locationManager;

        UpdateListener(LocationManager locationManager) {
            this.locationManager = locationManager;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Removed before storing, so a later update cannot store again.
            locationManager.removeUpdates(this);
            storeLocation(location);
        }
    }
}
