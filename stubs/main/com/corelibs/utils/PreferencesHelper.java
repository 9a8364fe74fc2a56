// Replacement for com.corelibs (the app's MVP base library): key/value storage in SharedPreferences (strings raw, other values as Gson JSON).
package com.corelibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PreferencesHelper {
    private static SharedPreferences prefs;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("corelibs_prefs", Context.MODE_PRIVATE);
    }

    public static void saveData(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void saveData(String key, Object value) {
        prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    public static void saveData(Object obj) {
        saveData(obj.getClass().getName(), (Object) obj);
    }

    public static String getData(String key) {
        return prefs.getString(key, "");
    }

    public static <T> T getData(String key, Class<T> clz) {
        String raw = prefs.getString(key, null);
        return raw == null ? null : gson.fromJson(raw, clz);
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
