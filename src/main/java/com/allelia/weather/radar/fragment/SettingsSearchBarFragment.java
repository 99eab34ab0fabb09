/*
 * Shows the search bar settings and handles only the icon pack preference, which opens an icon
 * pack picker through DialogHelper; every other key returns false.
 */
package com.allelia.weather.radar.fragment;

import android.os.Bundle;

import androidx.preference.Preference;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.viewutil.DialogHelper;

import net.gsantner.opoc.util.ContextUtils;

public class SettingsSearchBarFragment extends SettingsBaseFragment {


    public SettingsSearchBarFragment() {}

    @Override
    public void onCreatePreferences(Bundle b, String rootKey) {
        super.onCreatePreferences(b, rootKey);
        addPreferencesFromResource(R.xml.preferences_search_bar);

    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        if (getContext() != null) {
            ContextUtils cu = new ContextUtils(getContext());
            // The preference key is turned into a string resource id so the switch can compare it
            // with R.string constants.
            switch (cu.getResId(ContextUtils.ResType.STRING, preference.getKey())) {

                case R.string.pref_key__icon_pack: {
                    DialogHelper.startPickIconPackIntent(requireActivity());
                    return true;
                }
            }
        }

        return false;
    }

}
