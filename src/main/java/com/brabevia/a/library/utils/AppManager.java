package com.brabevia.a.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brabevia.a.library.YAMainActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of the library's running activities (YABaseActivity adds and removes them) and the
 * jumps between them.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The activity started last, or null. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** The running main screen (the latest one), or null. */
    public YAMainActivity getMainActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i) instanceof YAMainActivity) {
                return (YAMainActivity) activityStack.get(i);
            }
        }
        return null;
    }

    public void jumpActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /** Finishes every running activity of that class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** Finishes every running activity, which leaves the library. */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }
}
