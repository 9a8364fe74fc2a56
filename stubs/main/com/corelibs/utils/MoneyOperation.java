// Replacement for com.corelibs (the app's MVP base library): formats an amount with two decimals.
package com.corelibs.utils;

import java.math.BigDecimal;

public class MoneyOperation {
    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
