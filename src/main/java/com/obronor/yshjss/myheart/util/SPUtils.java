/*
 * Reads and writes values in the private "appSetting" preferences file. UserData objects are
 * stored as Gson JSON, either under "userData" or under a caller key, and plain strings are stored
 * by key. Reads fall back to an empty UserData("", "") or to "" when the key is absent, so callers
 * never get null for a missing entry. All methods share one key space, so a key used by putName
 * also overwrites UserData stored under the same key.
 */
package com.obronor.yshjss.myheart.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obronor.yshjss.myheart.data.UserData;

public class SPUtils {

    public static void putString(Context context, UserData userData) {
        SharedPreferences.Editor editor = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE).edit();
        editor.putString("userData", new Gson().toJson(userData));
        // apply() writes to disk in the background but updates the in-memory copy at once, so an
        // immediate getString sees the new value.
        editor.apply();
    }

    public static void putString(String key, Context context, UserData userData) {
        SharedPreferences.Editor editor = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE).edit();
        editor.putString(key, new Gson().toJson(userData));
        editor.apply();
    }

    public static UserData getString(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        // An absent key yields an empty default UserData rather than null.
        UserData userData = new UserData("", "");
        String userDataString = new Gson().toJson(userData);
        String json = sharedPreferences.getString("userData", userDataString);
        return new Gson().fromJson(json, UserData.class);
    }

    /**
     * Same fallback as the default-key reader, applied to the caller's key.
     */
    public static UserData getString(String key, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        UserData userData = new UserData("", "");
        String userDataString = new Gson().toJson(userData);
        String json = sharedPreferences.getString(key, userDataString);
        return new Gson().fromJson(json, UserData.class);
    }

    public static void putName(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getName(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        // Returns "" for a key that was never written.
        return sharedPreferences.getString(key, "");
    }
}
