package com.zendarix.serviceplatform.varyviewhepler;

import android.content.Context;

/**
 * What a screen with a multi-state view and a progress dialog offers (StatusBaseActivity,
 * BaseFragment).
 */
public interface CallViewHelper {
    void showFail(String des);

    void endProgress();

    void starProgress(String str);

    String getSimpleName();

    VaryViewHelper getViewHeleper();

    Context getActivityContext();
}
