package com.allelia.weather.radar.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the settings screens. Subclasses add their preference XML after calling super; a
 * preference that names a fragment opens that screen in place of this one.
 */
public abstract class SettingsBaseFragment extends PreferenceFragmentCompat {

    /**
     * Adds no preferences itself; subclasses load their own XML after calling super.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference.getFragment() != null) {
            // The fragment factory builds the screen from the class name the preference names.
            // That screen then replaces this one in the same container, and Back returns here.
            Fragment fragment = getParentFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), preference.getFragment());
            getParentFragmentManager().beginTransaction()
                    .replace(getId(), fragment)
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        // Preferences that name no fragment get the default handling.
        return super.onPreferenceTreeClick(preference);
    }
}
