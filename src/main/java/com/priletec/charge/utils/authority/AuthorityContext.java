/*
 * Keeps the login flag in PreferencesHelper as the string "true" or "false", behind one shared
 * instance. checkAuthority combines reading the flag with sending the user to LoginActivity.
 */
package com.priletec.charge.utils.authority;

import android.content.Context;

import com.corelibs.utils.PreferencesHelper;
import com.priletec.charge.view.enterprise.LoginActivity;

/**
 * 登录状态，保存在本地，重启后依然有效
 */
public class AuthorityContext {

    private static final String KEY_LOGGED_IN = "IS_LOGGED_IN";
    /**
     * Created eagerly, with a private constructor, so getContext always returns this one instance.
     */
    private static final AuthorityContext context = new AuthorityContext();

    private AuthorityContext() {
    }

    public static AuthorityContext getContext() {
        return context;
    }

    public boolean isLoggedIn() {
        // Comparing from the literal handles a missing value: anything but "true", including null,
        // counts as logged out.
        return "true".equals(PreferencesHelper.getData(KEY_LOGGED_IN));
    }

    public void loggedIn() {
        PreferencesHelper.saveData(KEY_LOGGED_IN, "true");
    }

    public void loggedOut() {
        PreferencesHelper.saveData(KEY_LOGGED_IN, "false");
    }

    /**
     * 已登录返回true，未登录则跳转登录界面
     */
    public boolean checkAuthority(Context context) {
        // The Context parameter shadows the static field of the same name, so the caller's Context
        // is the one used to launch the screen.
        if (isLoggedIn()) return true;
        context.startActivity(LoginActivity.getLaunchIntent(context));
        // Returns false after opening the login screen, so the caller can stop the action it was
        // guarding.
        return false;
    }
}
