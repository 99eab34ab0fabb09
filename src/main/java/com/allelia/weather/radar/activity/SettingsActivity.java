/*
 * Hosts the settings screens and carries out the database backup and restore that follow the file
 * picker. On first creation the activity fills its content area with a list of settings screens;
 * each list entry names a fragment class that opens its own screen. When the picker returns,
 * onActivityResult turns the picked location into a file. It then copies the app's database file
 * either into that location or over the database from that file. A restore closes the home
 * screen's shared database first and restarts the home screen's activity.
 */
package com.allelia.weather.radar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.fragment.SettingsBaseFragment;
import com.allelia.weather.radar.fragment.SettingsMiscellaneousFragment;
import com.allelia.weather.radar.fragment.SettingsSearchBarFragment;
import com.allelia.weather.radar.fragment.SettingsSupportFragment;
import com.allelia.weather.radar.fragment.supportfragmentscreens.CostSupportFragment;
import com.allelia.weather.radar.fragment.supportfragmentscreens.RemoveShortcutsSupportFragment;
import com.allelia.weather.radar.fragment.supportfragmentscreens.UninstallAppSupportFragment;
import com.allelia.weather.radar.fragment.supportfragmentscreens.WhereAppsSupportFragment;
import com.allelia.weather.radar.fragment.supportfragmentscreens.WhyShowAdvertisementSupportFragment;
import com.allelia.weather.radar.util.DatabaseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hosts the settings screens, starting from a list of them, and carries out the database backup
 * (request 5) and restore (request 3) that the advanced screen starts through the file picker.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the list fragment itself, so adding it
        // again would stack a second copy over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsListFragment())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves both files untouched.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The path part of the returned Uri is used as a file system path, so the picker has to
        // hand back a location that maps to a real file or directory.
        File chosen = new File(data.getData().getPath());
        // This resolves the helper's database name to the app's database file, which both
        // directions of the copy work on.
        File database = getDatabasePath(new DatabaseHelper(this).getDatabaseName());
        try {
            if (requestCode == 5) {
                // The backup is written inside the chosen directory under the database's own file
                // name. Any earlier backup there is overwritten.
                copy(database, new File(chosen, database.getName()));
                Toast.makeText(this, chosen.getPath(), Toast.LENGTH_SHORT).show();
            } else if (requestCode == 3) {
                // Closed first so the home screen reopens the restored file.
                if (HomeFragment._db != null) {
                    HomeFragment._db.close();
                }
                // The picked file replaces the database file byte for byte.
                copy(chosen, database);
                // Restart as the advanced screen's restart entry does.
                if (HomeFragment._launcher != null && HomeFragment._launcher.getActivity() != null) {
                    HomeFragment._launcher.requireActivity().recreate();
                }
                // The settings screen closes after a restore so the user lands back on the
                // recreated home screen.
                finish();
            }
        } catch (IOException e) {
            // An error from either copy is only shown as a toast. Nothing is retried or undone.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both streams are closed by try-with-resources, also when a read or write throws. The
     * destination is truncated on open, and the loop ends when read signals the end of the stream.
     */
    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * The first screen: one entry per settings screen, each opened by SettingsBaseFragment.
     */
    public static class SettingsListFragment extends SettingsBaseFragment {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            super.onCreatePreferences(savedInstanceState, rootKey);
            // The screen is built in code, so the entries appear in the order they are added
            // below.
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            add(screen, getString(R.string.pref_category__search_bar), null, SettingsSearchBarFragment.class);
            add(screen, getString(R.string.pref_category__advanced), null, SettingsMiscellaneousFragment.class);
            add(screen, getString(R.string.pref_category__support), getString(R.string.pref_title__feedback), SettingsSupportFragment.class);
            // A null title leaves the entry showing only its summary line.
            add(screen, null, getString(R.string.support_cost), CostSupportFragment.class);
            add(screen, getString(R.string.pref_title__remove_shortcuts), getString(R.string.support_remove_shortcuts), RemoveShortcutsSupportFragment.class);
            add(screen, getString(R.string.pref_title__open_default_apps_setting), getString(R.string.support_uninstall), UninstallAppSupportFragment.class);
            add(screen, null, getString(R.string.support_where_apps), WhereAppsSupportFragment.class);
            add(screen, null, getString(R.string.support_why_ads), WhyShowAdvertisementSupportFragment.class);
            setPreferenceScreen(screen);
        }

        /**
         * The fragment's class name is stored on the preference, and opening that fragment is left
         * to the preference framework when the entry is clicked.
         */
        private void add(PreferenceScreen screen, String title, String summary, Class<?> fragment) {
            Preference preference = new Preference(requireContext());
            preference.setTitle(title);
            preference.setSummary(summary);
            preference.setFragment(fragment.getName());
            // Without a reserved icon slot the text lines up with the screen edge, since none of
            // these entries has an icon.
            preference.setIconSpaceReserved(false);
            screen.addPreference(preference);
        }
    }
}
