/*
 * Runs the login-time sync: pulls the current user's profile from the remote MySQL user table into
 * default SharedPreferences, and creates the profile row with fixed default values when the user
 * has none. After the profile step, it counts the user's rows in the concern table and stores that
 * count locally under the concern key. The one connection opened at the start is shared by all
 * three stages, so they run in that order on it.
 */
package com.obronor.yshjss.myheart.util.DataFile;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obronor.yshjss.common.AppContext;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/***********************************************
 * 个人信息更新
 ***********************************************/
public class Login_SqlHelper {

    static final String CLS = "com.mysql.jdbc.Driver";// 驱动名
    /**
     * The host comes from the myheart.db.host system property, read once at class load; the port
     * and database name are fixed.
     */
    static final String URL = "jdbc:mysql://" + System.getProperty("myheart.db.host", "203.0.113.10") + ":3306/myheart";// URL, host set by myheart.db.host
    /**
     * USER and PWD are taken from AppContext once, at class initialisation.
     */
    static final String USER = AppContext.get_user_name();// 用户名
    static final String PWD = AppContext.get_password();// 密码

    /**
     * Returns true when the profile is found, or is created and then read back. Returns false when
     * the first query or the insert path throws, or when no row exists after the insert. A failure
     * in the concern step is only logged and does not change the result.
     */
    public static boolean in_data(Context context) {
        Connection conn;
        SharedPreferences.Editor editor;
        boolean found;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            String in_icon = prefs.getString("icon", "");
            String in_name = prefs.getString("name", "");
            String in_signature = prefs.getString("signature", "");
            String in_age = prefs.getString("age", "");
            String in_address = prefs.getString("address", "");
            String in_gender = prefs.getString("gender", "");
            String in_photo_1 = prefs.getString("photo_1", "");
            String in_photo_2 = prefs.getString("photo_2", "");
            String in_photo_3 = prefs.getString("photo_3", "");
            String in_concern = prefs.getString("concern", "");

            editor = prefs.edit();

            // This is the single-row aggregate used in Information_SqlHelper.se_data. sl is 0 and
            // every max is null when the user has no row.
            PreparedStatement pst = conn.prepareStatement("select count(*) as sl,max(icon) as icon,max(name) as name," +
                    "max(signature) as signature,max(age) as age,max(address) as address," +
                    "max(gender) as gender,max(photo_1) as photo_1,max(photo_2) as photo_2,max(photo_3) as photo_3 from user where user_name=?");

            pst.setString(1, AppContext.getUser_id());

            ResultSet res = pst.executeQuery();
            if (res.next()) {
                if (res.getInt("sl") > 0) {

                    // Keys are overwritten here without being removed first; put replaces the old
                    // value anyway, and a null column value removes the key when applied.
                    editor.putString("icon", res.getString("icon"));
                    editor.putString("name", res.getString("name"));
                    editor.putString("signature", res.getString("signature"));
                    editor.putString("age", res.getString("age"));
                    editor.putString("address", res.getString("address"));
                    editor.putString("gender", res.getString("gender"));
                    editor.putString("photo_1", res.getString("photo_1"));
                    editor.putString("photo_2", res.getString("photo_2"));
                    editor.putString("photo_3", res.getString("photo_3"));
                    found = true;

                } else {
                    // The clear stays staged in the editor until the next apply. Android runs a
                    // staged clear before the staged puts, so profile or concern values put later
                    // in this method survive it.
                    editor.clear();
                    found = false;
                }
            } else {
                found = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (found) {
            try {
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else {
            // 数据库中没有该用户时写入默认资料，再读回本地
            try {
                // Creates the user's row with fixed default icon, name, signature, age, address
                // and gender. The photo columns are left out of the insert.
                PreparedStatement pst = conn.prepareStatement("insert into user(icon,user_name,name,signature,age,address,gender) values(?,?,?,?,?,?,?)");
                pst.setString(1, "https://img0.baidu.com/it/u=468473546,134026895&fm=253&fmt=auto?w=700&h=700");
                pst.setString(2, AppContext.getUser_id());
                pst.setString(3, "老可爱");
                pst.setString(4, "你不主动,啥都不会有!");
                pst.setString(5, "16");
                pst.setString(6, "四川省-成都市");
                pst.setString(7, "女");
                pst.executeUpdate();

                // Reads the new row back with the same aggregate, so the local keys hold exactly
                // what the database stored.
                pst = conn.prepareStatement("select count(*) as sl,max(icon) as icon,max(name) as name," +
                        "max(signature) as signature,max(age) as age,max(address) as address," +
                        "max(gender) as gender,max(photo_1) as photo_1,max(photo_2) as photo_2,max(photo_3) as photo_3 from user where user_name=?");
                pst.setString(1, AppContext.getUser_id());

                ResultSet res = pst.executeQuery();
                if (res.next()) {
                    if (res.getInt("sl") > 0) {

                        editor.putString("icon", res.getString("icon"));
                        editor.putString("name", res.getString("name"));
                        editor.putString("signature", res.getString("signature"));
                        editor.putString("age", res.getString("age"));
                        editor.putString("address", res.getString("address"));
                        editor.putString("gender", res.getString("gender"));
                        editor.putString("photo_1", res.getString("photo_1"));
                        editor.putString("photo_2", res.getString("photo_2"));
                        editor.putString("photo_3", res.getString("photo_3"));
                        found = true;

                    } else {
                        editor.clear();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // found is true here only if the read-back after the insert saw a row.
            if (found) {
                try {
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        }

        // 同步关注数
        try {
            // Counts the user's concern rows and stores the count as a decimal string; for
            // example, 3 rows gives "3" and no rows gives "0".
            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from concern where user_name=?");
            pst.setString(1, AppContext.getUser_id());
            ResultSet res = pst.executeQuery();
            if (res.next()) {
                if (res.getInt("sl") > 0) {
                    editor.putString("concern", "" + res.getInt("sl"));
                } else {
                    editor.putString("concern", "0");
                }
                // This apply also commits anything still staged from the profile step, including a
                // clear from the not-found branches.
                editor.apply();
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found;
    }

    /**
     * True for null or for any object equal to the empty string. An object that is not a String
     * never equals it, so for such objects only null gives true.
     */
    public static boolean isEmpty(Object str) {
        return str == null || "".equals(str);
    }
}
