// Stand-in for Firebase Remote Config (firebase-config), which no registry here serves (no server):
// the active values are the defaults the app sets; fetchAndActivate completes at once, and where the
// system property "remote.config" names a JSON file of keys and values (the project's template), it
// fetches those and activates them over the defaults.
package com.google.firebase.remoteconfig;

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
    private final Map<String, String> fetchedValues = new HashMap<>();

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
        if (template == null || template.isEmpty()) return Tasks.forResult(false);
        try (Reader reader = new FileReader(template)) {
            Map<String, Object> values = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() {}.getType());
            fetchedValues.clear();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                // numbers come back from Gson as doubles: whole ones keep their integer form
                fetchedValues.put(entry.getKey(), value instanceof Double && (Double) value % 1 == 0
                        ? String.valueOf(((Double) value).longValue()) : String.valueOf(value));
            }
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized String getString(String key) {
        String value = fetchedValues.containsKey(key) ? fetchedValues.get(key) : activeValues.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return (long) Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
