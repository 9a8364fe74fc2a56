/*
 * Static access to values kept in PreferencesHelper storage: the saved User, a device id and the
 * last known user coordinates. The User is read and removed under its class name as the key.
 * Coordinates are written as strings and read back as doubles.
 */
package com.priletec.charge.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.corelibs.utils.PreferencesHelper;
import com.priletec.charge.App;
import com.priletec.charge.model.entity.User;

import java.util.UUID;

/**
 * 保存的用户信息、设备id及用户位置
 */
public class UserHelper {

    private static final String KEY_DEVICE_ID = "DEVICE_ID";
    private static final String KEY_LATITUDE = "USER_LATITUDE";
    private static final String KEY_LONGITUDE = "USER_LONGITUDE";

    public static User getSavedUser() {
        return PreferencesHelper.getData(User.class.getName(), User.class);
    }

    public static void saveUser(User user) {
        PreferencesHelper.saveData(user);
    }

    public static void clear() {
        PreferencesHelper.remove(User.class.getName());
    }

    public static int getUserId() {
        User user = getSavedUser();
        // 0 is returned when no User is stored.
        return user == null ? 0 : user.getId();
    }

    public static String getmDevID() {
        // The system ANDROID_ID is used whenever it is non-empty.
        String id = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        id = PreferencesHelper.getData(KEY_DEVICE_ID);
        // With no ANDROID_ID, a random UUID is made on the first call and saved under DEVICE_ID,
        // so later calls return that same value.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferencesHelper.saveData(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static double getLatitude() {
        String latitude = PreferencesHelper.getData(KEY_LATITUDE);
        // A null or empty stored value reads as 0. Values written by setLatitude come from
        // String.valueOf, so 22.54 is stored as "22.54" and parsed back to 22.54.
        return TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
    }

    public static void setLatitude(double latitude) {
        PreferencesHelper.saveData(KEY_LATITUDE, String.valueOf(latitude));
    }

    public static double getLongitude() {
        String longitude = PreferencesHelper.getData(KEY_LONGITUDE);
        // Same rule as getLatitude: a missing value gives 0.
        return TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
    }

    public static void setLongitude(double longitude) {
        PreferencesHelper.saveData(KEY_LONGITUDE, String.valueOf(longitude));
    }
}
