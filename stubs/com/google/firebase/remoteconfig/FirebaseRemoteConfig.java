// Stand-in for Firebase Remote Config (firebase-config), which no registry here serves (no server):
// the active values are the defaults the app sets; fetchAndActivate completes at once and activates
// the server's values over the defaults: those of the JSON file of keys and values (the project's
// template) that the system property "remote.config" names, or those a test has handed it
// (setServerValuesForTest); otherwise there is nothing new to activate.
package com.google.firebase.remoteconfig;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> activeValues = new HashMap<>();
    private final Map<String, String> serverValues = new HashMap<>();
    private final Map<String, String> activatedValues = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        activeValues.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            activeValues.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        String template = System.getProperty("remote.config");
        if (template != null && !template.isEmpty()) {
            try (Reader reader = new FileReader(template)) {
                putServerValues(new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() {}.getType()));
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        boolean changed = !activatedValues.equals(serverValues);
        activatedValues.clear();
        activatedValues.putAll(serverValues);
        return Tasks.forResult(changed);
    }

    private void putServerValues(Map<String, Object> values) {
        serverValues.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // numbers come back from Gson as doubles: whole ones keep their integer form
            serverValues.put(entry.getKey(), value instanceof Double && (Double) value % 1 == 0
                    ? String.valueOf(((Double) value).longValue()) : String.valueOf(value));
        }
    }

    /** For tests only: the values the server hands at the next fetchAndActivate (an empty map: none). */
    @VisibleForTesting
    public synchronized void setServerValuesForTest(Map<String, Object> values) {
        putServerValues(values);
    }

    public synchronized String getString(String key) {
        String value = activatedValues.containsKey(key) ? activatedValues.get(key) : activeValues.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        // Unlike Firebase, "t" and "y" count as false here.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            // Decimals are cut here ("2.9" gives 2); Firebase takes whole numbers only and gives
            // 0.
            return (long) Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
