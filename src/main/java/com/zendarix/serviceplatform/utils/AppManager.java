package com.zendarix.serviceplatform.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open activities (BaseActivity adds each one and removes it on destroy), so that all can be
 * closed at once. Held weakly, so a screen the system dropped is not kept alive here.
 */
public class AppManager {
    private static AppManager instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    /** Removes the activity and finishes it if it is not finishing already. */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>();
        synchronized (this) {
            for (WeakReference<Activity> ref : activities) {
                Activity activity = ref.get();
                if (activity != null) {
                    all.add(activity);
                }
            }
            activities.clear();
        }
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void remove(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }
}
