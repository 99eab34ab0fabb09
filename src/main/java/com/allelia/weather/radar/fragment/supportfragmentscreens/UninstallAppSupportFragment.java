/*
 * Shows the uninstall help screen, whose two preferences open system settings pages: the app
 * details page for a fixed package name and the default apps page. The clicked key is turned into
 * a string resource id to choose the action, and any other key returns false.
 */
package com.allelia.weather.radar.fragment.supportfragmentscreens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.fragment.SettingsBaseFragment;

import net.gsantner.opoc.util.ContextUtils;

public class UninstallAppSupportFragment extends SettingsBaseFragment {

    public UninstallAppSupportFragment() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        addPreferencesFromResource(R.xml.uninstall_support_preference);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        super.onPreferenceTreeClick(preference);

        if (getContext() != null) {
            ContextUtils cu = new ContextUtils(getContext());
            switch (cu.getResId(ContextUtils.ResType.STRING, preference.getKey())) {
                case R.string.pref_key__open_app_setting: {
                    openAppsettings();
                    return true;
                }
                case R.string.pref_key__open_default_apps_setting: {
                    openDefaultAppsSettings();
                    return true;
                }
            }
        }

        return false;
    }

    void openAppsettings() {
        // The package name is fixed here rather than read from the context, so the details page
        // always opens for this package.
        String pkg = "com.omni.weather.launcher";
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + pkg)
        );
        // ACTION_APPLICATION_DETAILS_SETTINGS takes a package: URI naming the app whose details
        // page to open.
        startActivity(intent);
    }

    void openDefaultAppsSettings() {
        // ACTION_MANAGE_DEFAULT_APPS_SETTINGS opens the system page where default apps, such as
        // the home app, are chosen.
        startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
    }
}
