/*
 * Shows the cost support screen from its XML resource and handles no clicks itself, returning
 * false after the superclass runs.
 */
package com.allelia.weather.radar.fragment.supportfragmentscreens;

import android.os.Bundle;

import androidx.preference.Preference;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.fragment.SettingsBaseFragment;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.util.DatabaseHelper;

public class CostSupportFragment extends SettingsBaseFragment {

    public CostSupportFragment() {
    }

    DatabaseHelper _db;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        addPreferencesFromResource(R.xml.cost_support_preference);
        // _db is fetched from Setup's data manager each time the preferences are created.
        _db = Setup.dataManager();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        super.onPreferenceTreeClick(preference);
        // Returning false leaves every click unhandled here.
        return false;
    }
}
