// Replacement for com.corelibs (the app's MVP base library): keeps the open activities so the app can close them all.
package com.corelibs.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
        activities.clear();
    }
}
