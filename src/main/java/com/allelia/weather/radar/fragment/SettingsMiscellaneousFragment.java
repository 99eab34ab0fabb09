/*
 * Handles clicks on the advanced settings screen by turning each clicked preference's key into a
 * string resource id and switching on it: database reset, backup, restore, settings reset and
 * restart. Both resets run only from the confirm callback of an alert dialog, and then the home
 * fragment's activity is recreated. Backup and restore open a file picker for a result once the
 * external storage check passes, so the chosen path comes back to the host activity. The home
 * fragment and database come from static fields on HomeFragment, so they must be set before a
 * click arrives.
 */
package com.allelia.weather.radar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.DatabaseHelper;
import com.allelia.weather.radar.viewutil.DialogHelper;

import net.gsantner.opoc.util.ContextUtils;
import net.gsantner.opoc.util.PermissionChecker;

public class SettingsMiscellaneousFragment extends SettingsBaseFragment {

    public SettingsMiscellaneousFragment() { }

    @Override
    public void onCreatePreferences(Bundle b, String rootKey) {
        super.onCreatePreferences(b, rootKey);
        addPreferencesFromResource(R.xml.preferences_advanced);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        try {
            // homeActivity is read once here, but the dialog callbacks use it later, when the user
            // confirms.
            HomeFragment homeActivity = HomeFragment._launcher;

            // Without a context the key cannot be resolved, so the click falls through to return
            // false.
            if (getContext() != null) {

                ContextUtils cu = new ContextUtils(getContext());
                // The key is a string, and getResId maps it to a string resource id so it can be
                // compared with R.string constants; a key that matches no case returns false.
                switch (cu.getResId(ContextUtils.ResType.STRING, preference.getKey())) {
                    case R.string.pref_key__reset_database: {
                        DialogHelper.alertDialog(getActivity(), getString(R.string.pref_title__reset_database),
                                getString(R.string.are_you_sure),
                                new MaterialDialog.SingleButtonCallback() {

                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        DatabaseHelper Db = HomeFragment._db;
                                        // The helper's upgrade routine runs directly on the
                                        // writable database, with both the old and new version
                                        // passed as 1.
                                        Db.onUpgrade(Db.getWritableDatabase(), 1, 1);

                                        // The first-launch flag is set before the recreate below,
                                        // so the recreated activity can read it.
                                        AppSettings.get().setAppFirstLaunch(true);

                                        if (homeActivity.getActivity() != null) {
                                            // Recreating the activity makes the home screen
                                            // rebuild from the reset database.
                                            homeActivity.getActivity().recreate();
                                        }

                                        Toast.makeText(HomeFragment._launcher.getContext(), R.string.toast_database_deleted, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        return true;
                    }

                    case R.string.pref_key__backup: {
                        // When the storage check returns false no picker opens, yet the click is
                        // still reported as handled.
                        if (new PermissionChecker(getActivity()).doIfExtStoragePermissionGranted()) {
                            Intent i = new Intent(getActivity(), FilePickerActivity.class)
                                    .putExtra("nononsense.intent.ALLOW_CREATE_DIR", true)
                                    .putExtra("nononsense.intent.MODE", 1);

                            // The picker is started from the host activity, not the fragment, so
                            // request code 5 is delivered to that activity's onActivityResult;
                            // backup lets the user create a directory.
                            requireActivity().startActivityForResult(i, 5);
                        }
                        return true;
                    }

                    case R.string.pref_key__restore: {
                        if (new PermissionChecker(getActivity()).doIfExtStoragePermissionGranted()) {
                            Intent i = new Intent(getActivity(), FilePickerActivity.class)
                                    .putExtra("nononsense.intent.ALLOW_CREATE_DIR", false)
                                    .putExtra("nononsense.intent.MODE", 0);

                            // Restore uses request code 3 and does not allow creating directories,
                            // since it picks an existing file.
                            requireActivity().startActivityForResult(i, 3);
                        }
                        return true;
                    }
                    
                    case R.string.pref_key__reset_settings: {
                        DialogHelper.alertDialog(getActivity(), getString(R.string.pref_title__reset_settings), getString(R.string.are_you_sure),
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Settings are reset before the recreate, so the recreated
                                        // activity reads the reset values; an exception from the
                                        // recreate or the toast is swallowed after the reset has
                                        // already happened.
                                        AppSettings.get().resetSettings();

                                        try {
                                            if (homeActivity!= null && homeActivity.getActivity() != null) {
                                                homeActivity.getActivity().recreate();
                                                Toast.makeText(HomeFragment._launcher.getContext(),
                                                        R.string.toast_settings_restored, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception ignore) {
                                        }
                                    }
                                });
                        return true;
                    }

                    case R.string.pref_key__restart:
                        // The home activity is recreated first, then this settings activity is
                        // finished.
                        homeActivity.requireActivity().recreate();
                        requireActivity().finish();
                        return true;
                }
            }
        } catch (NullPointerException e) { }

        // Reached when there is no context, when no key matched, or after a caught
        // NullPointerException; false means the click was not handled here.
        return false;
    }

}
