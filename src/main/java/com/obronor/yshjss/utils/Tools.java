package com.obronor.yshjss.utils;

import android.content.Context;

/**
 * Static helpers that read and write int settings in the private preferences file "appSetting",
 * plus a check for strings that are null or contain only whitespace.
 */
public class Tools {

    public static int getSharedPreferencesValues(Context context, String key, int defValue) {
        return context.getSharedPreferences("appSetting", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void setSharedPreferencesValues(Context context, String key, int value) {
        // apply() writes to disk in the background, while later reads in this process already see
        // the new value.
        context.getSharedPreferences("appSetting", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean isEmpty(String s) {
        // Because of trim, input such as "   " also counts as empty.
        return s == null || s.trim().length() == 0;
    }
}
