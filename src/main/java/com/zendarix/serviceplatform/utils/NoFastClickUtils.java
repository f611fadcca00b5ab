package com.zendarix.serviceplatform.utils;

/**
 * Guards against double taps: isFastClick() is true when it is called again within
 * MIN_CLICK_DELAY_TIME ms of the last accepted click (a guarded click on any view counts).
 */
public class NoFastClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
