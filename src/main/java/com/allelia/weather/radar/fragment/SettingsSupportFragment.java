/*
 * Shows the support settings screen, where the feedback preference opens a mail app addressed to
 * the support address with a feedback subject. Each click goes to the superclass first, and only
 * the feedback key is consumed here.
 */
package com.allelia.weather.radar.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;

import com.privivia.weather.home.utils.LauncherConstants;
import com.allelia.weather.radar.R;

import net.gsantner.opoc.util.ContextUtils;

public class SettingsSupportFragment extends SettingsBaseFragment {
    public SettingsSupportFragment() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        addPreferencesFromResource(R.xml.preferences_support);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The superclass result is ignored; the return value is decided below.
        super.onPreferenceTreeClick(preference);

        if (getContext() != null) {
            ContextUtils cu = new ContextUtils(getContext());
            // The key is turned into a string resource id; any key other than open_feedback
            // returns false.
            switch (cu.getResId(ContextUtils.ResType.STRING, preference.getKey())) {
                case R.string.open_feedback: {
                    openFeedback();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * ACTION_VIEW on a mailto URI is answered by apps that handle mail links, and the address is
     * carried in the URI.
     */
    void openFeedback() {
        // Open an email
        Intent emailIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("mailto:" + LauncherConstants.NOVO_SUPPORT_EMAIL));
        // The subject is sent as EXTRA_SUBJECT, taken from a string resource.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.weather_launcher_feedback));
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException ignored) {
            // No app on this device handles mailto links.
        }
    }
}
