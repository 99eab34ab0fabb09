/*
 * Deletes the news, map and flashlight shortcuts from the launcher database when the remove
 * shortcuts preference is clicked, then shows a toast. Each shortcut is rebuilt as an App from an
 * explicit intent to its activity and passed to the database helper, after which AppSettings
 * records that shortcuts were removed and a restart is required. _db is set in onCreatePreferences
 * and must be set before removeShortcuts runs.
 */
package com.allelia.weather.radar.fragment.supportfragmentscreens;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;

import com.privivia.weather.home.activities.FlashlightActivity;
import com.privivia.weather.home.activities.MapActivity;
import com.privivia.weather.home.activities.NewsActivity;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.fragment.SettingsBaseFragment;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.App;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.DatabaseHelper;

import net.gsantner.opoc.util.ContextUtils;

public class RemoveShortcutsSupportFragment extends  SettingsBaseFragment {

    public RemoveShortcutsSupportFragment() {
    }

    DatabaseHelper _db;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        super.onCreatePreferences(savedInstanceState, rootKey);
        addPreferencesFromResource(R.xml.remove_shortcuts_support_preference);
        // Clicks use this helper, so it has to be set here before any click arrives.
        _db = Setup.dataManager();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        super.onPreferenceTreeClick(preference);

        if (getContext() != null) {
            ContextUtils cu = new ContextUtils(getContext());
            switch (cu.getResId(ContextUtils.ResType.STRING, preference.getKey())) {
                case R.string.pref_key__remove_shortcuts: {
                    removeShortcuts();
                    // The toast text is a literal, not a string resource.
                    Toast.makeText(getContext(),"Shortcuts Removed!", Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }

        return false;
    }

    private void removeShortcuts() {
        // Each App is built from an explicit intent naming one activity class, and deleteItems
        // below removes the items for that App.
        App newsApp = Setup.appLoader().createApp(new Intent(getActivity(), NewsActivity.class));
        App mapApp = Setup.appLoader().createApp(new Intent(getActivity(), MapActivity.class));
        App flashlightApp = Setup.appLoader().createApp(new Intent(getActivity(), FlashlightActivity.class));

        _db.deleteItems(newsApp);
        _db.deleteItems(mapApp);
        _db.deleteItems(flashlightApp);

        // Both flags are saved after the deletions, recording the removal and asking for a
        // restart.
        AppSettings.get().setRemoveShortcuts(true);
        AppSettings.get().setAppRestartRequired(true);
    }
}
