/*
 * Wraps the "ya_library" preferences file. Every read and write goes through sp(context). On first
 * use, when there is no "phone" key, it builds a default signed-in user, writes its fields into
 * the preferences and saves it to ya_user. Profile fields are written by reflection over UserInfo:
 * int fields with putInt, every other field with putString. The getters' keys and types must
 * therefore match UserInfo's field names and types. The no-argument sp() uses the Application from
 * YABaseApplication, which must already have been created.
 */
package com.brabevia.a.library.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.brabevia.a.library.base.YABaseApplication;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.StringUtils;

import java.lang.reflect.Field;

/**
 * The library's preferences: flags, and the signed-in user's fields (kept as UserInfo's field names).
 */
public class PreferencesUtils {

    private static SharedPreferences sp(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ya_library", Context.MODE_PRIVATE);
        // Only the "phone" key is checked, so once any phone is stored the default profile is
        // never written again.
        if (!sp.contains("phone")) {
            // the signed-in user is a local profile made on first start
            UserInfo me = new UserInfo();
            me.setPhone("10000000000");
            me.setNickname("心动用户");
            me.setSex(1);
            me.setAge(18);
            putUser(sp, me);
            // Opening the database here can run YADbHelper.onCreate and its seeding first; the
            // save then inserts or replaces the ya_user row keyed by this phone.
            YADbHelper.save(YADbHelper.db(context), YADbHelper.USER, me);
        }
        return sp;
    }

    private static SharedPreferences sp() {
        return sp(YABaseApplication.getInstance());
    }

    /** Called by UserDbController.update with the signed-in user's record. */
    static void putUser(Context context, UserInfo info) {
        putUser(sp(context), info);
    }

    private static void putUser(SharedPreferences sp, UserInfo info) {
        SharedPreferences.Editor editor = sp.edit();
        try {
            // Every UserInfo field is assumed to be int or String; any other type would fail the
            // String cast below with ClassCastException.
            for (Field f : YADbHelper.fields(UserInfo.class)) {
                if (f.getType() == int.class) {
                    editor.putInt(f.getName(), f.getInt(info));
                } else {
                    editor.putString(f.getName(), (String) f.get(info));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // commit writes synchronously, so the next getter sees the new values.
        editor.commit();
    }

    /**
     * Each getter falls back to "" or 0 when its key is absent.
     */
    public static String getPhone() { return sp().getString("phone", ""); }
    public static String getPassword() { return sp().getString("password", ""); }
    public static String getNikeName() { return sp().getString("nickname", ""); }
    public static String getDesc() { return sp().getString("desc", ""); }
    public static int getSex() { return sp().getInt("sex", 0); }
    public static String getTag() { return sp().getString("tag", ""); }
    public static String getCity() { return sp().getString("city", ""); }
    public static String getState() { return sp().getString("state", ""); }
    public static String getCountry() { return sp().getString("country", ""); }
    public static int getAge() { return sp().getInt("age", 0); }
    public static String getHead() { return sp().getString("headimg", ""); }
    public static String getPhotoslist() { return sp().getString("photoslist", ""); }
    /**
     * Read by DynamicDbController with instr(?, phone || ','), so the list is phones each followed
     * by a comma; for example "111,222," hides posts by 111 and 222.
     */
    public static String getBlockUserPhone() { return sp().getString("blockUserPhone", ""); }
    public static String getLikeDynamic() { return sp().getString("likeDynamic", ""); }
    public static String getLikeUser() { return sp().getString("likeUser", ""); }
    public static String getCommentUserDynamic() { return sp().getString("commentUserDynamic", ""); }
    public static String getFocusOnUser() { return sp().getString("focusOnUser", ""); }
    public static String getFanUser() { return sp().getString("fanUser", ""); }
    public static String getPostUser() { return sp().getString("postUser", ""); }

    /** The phone blocked last; the block list itself is the user's blockUserPhone. */
    public static void setGet_User_Block_Phone(Context context, String phone) {
        // Stored as a String through put; the key is not a UserInfo field, so putUser never
        // overwrites it.
        put(context, "get_user_block_phone", phone);
    }

    /** "country state city", leaving out the empty parts. */
    public static String getLocationStr(String city, String state, String country) {
        // The parts are joined in the order country, state, city; for example ("Paris", "",
        // "France") gives "France Paris".
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{country, state, city}) {
            if (!StringUtils.isTxtNull(s)) {
                // A space goes in only before the second and later non-empty parts, so there is no
                // leading or doubled space.
                sb.append(sb.length() > 0 ? " " : "").append(s);
            }
        }
        return sb.toString();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        // Only keys written by put with a Boolean can be read here; put stores everything else as
        // a String, and getBoolean on it throws ClassCastException.
        return sp(context).getBoolean(key, defValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Non-Boolean values become text, so 5 is stored as "5" and null as "null". An int
            // profile key such as "sex" written this way would then fail getInt.
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }
}
