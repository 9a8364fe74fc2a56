// Replacement for com.corelibs (the app's MVP base library): validates phone, SMS code and password, toasting what is wrong.
package com.corelibs.utils;

public class ValidationUtil {
    public static boolean validatePhoneWithToast(String phone) {
        return check(phone, "请输入手机号", phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
    }

    public static boolean validateCodeWithToast(String code) {
        return check(code, "请输入验证码", code != null && code.matches("\\d{4,6}"), "请输入正确的验证码");
    }

    public static boolean validatePasswordWithToast(String password) {
        return check(password, "请输入密码", password != null && password.length() >= 6 && password.length() <= 16, "密码长度为6-16位");
    }

    private static boolean check(String value, String emptyMsg, boolean valid, String invalidMsg) {
        if (value == null || value.isEmpty()) {
            ToastMgr.show(emptyMsg);
            return false;
        }
        if (!valid) ToastMgr.show(invalidMsg);
        return valid;
    }
}
