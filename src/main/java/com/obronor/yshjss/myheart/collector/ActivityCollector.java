/*
 * Tracks open activities in a static list, which each screen adds itself to and removes itself
 * from, and holds the asset URLs of the user agreement and privacy pages. finishAll closes every
 * tracked activity that is not already finishing, then empties the list.
 */
package com.obronor.yshjss.myheart.collector;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity,以及用户协议和隐私政策的地址
 */
public class ActivityCollector {
    public static final String user_protocol = "file:///android_asset/user_protocol.html";
    public static final String user_ysxy = "file:///android_asset/user_ysxy.html";
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    //最近打开的Activity
    public static Activity getActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishAll() {
        // The loop runs over a copy, so it stays valid even if removeActivity changes the original
        // list while it runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared at once instead of waiting for each activity to remove itself, so
        // getActivity returns null right after this call.
        activities.clear();
    }
}
