/*
 * Keeps the current user's profile in the remote MySQL user table and the app's default
 * SharedPreferences in step. se_data copies every profile column from the database into local keys
 * of the same names. Each up_ method first writes a column, then runs a count query that matches
 * the new value, and only when that count is positive writes the value locally. Each de_photo
 * method sets a photo column to null and treats a count of zero rows still holding the locally
 * cached value as proof of deletion. Every method opens its own connection from the static
 * settings, finds rows by matching AppContext.getUser_id() against the user_name column, and
 * returns a boolean rather than throwing.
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

/************************************************
 * 个人信息更新
 ***********************************************/
public class Information_SqlHelper {

    static final String CLS = "com.mysql.jdbc.Driver";// 驱动名
    /**
     * The host comes from the myheart.db.host system property, read once at class load; the port
     * and database name are fixed.
     */
    static final String URL = "jdbc:mysql://" + System.getProperty("myheart.db.host", "203.0.113.10") + ":3306/myheart";// URL, host set by myheart.db.host
    /**
     * USER and PWD are read from AppContext once, when the class is first initialised, and do not
     * follow later changes there.
     */
    static final String USER = AppContext.get_user_name();// 用户名
    static final String PWD = AppContext.get_password();// 密码


    /**
     * Loads the current user's profile row into local preferences. Returns true when the row
     * exists. Returns false when no row exists, when the query yields no row, or when loading the
     * driver, connecting or querying throws.
     */
    public static boolean se_data(Context context) {

        Connection conn;
        SharedPreferences.Editor editor;
        // Starts as true, so only the two not-found branches need to set it.
        boolean found = true;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            // Uses the app-wide default preferences file, the same one that every other method
            // here reads and writes.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            // count(*) combined with max() over each column and no GROUP BY always yields exactly
            // one row. When one row matches, max returns that row's values and sl is 1; when no
            // row matches, sl is 0 and every max is null.
            PreparedStatement pst = conn.prepareStatement("select count(*) as sl,max(icon) as icon,max(name) as name," +
                    "max(signature) as signature,max(age) as age,max(address) as address," +
                    "max(gender) as gender,max(photo_1) as photo_1,max(photo_2) as photo_2,max(photo_3) as photo_3 from user where user_name=?");
            pst.setString(1, AppContext.getUser_id());

            ResultSet res = pst.executeQuery();
            if (res.next()) {
                if (res.getInt("sl") > 0) {
                    // Remove followed by put in the same editor leaves only the put values once
                    // applied. A null column value passed to putString makes Android remove that
                    // key rather than store a value.
                    editor.remove("icon");
                    editor.remove("name");
                    editor.remove("signature");
                    editor.remove("age");
                    editor.remove("address");
                    editor.remove("gender");
                    editor.remove("photo_1");
                    editor.remove("photo_2");
                    editor.remove("photo_3");

                    editor.putString("icon", res.getString("icon"));
                    editor.putString("name", res.getString("name"));
                    editor.putString("signature", res.getString("signature"));
                    editor.putString("age", res.getString("age"));
                    editor.putString("address", res.getString("address"));
                    editor.putString("gender", res.getString("gender"));
                    editor.putString("photo_1", res.getString("photo_1"));
                    editor.putString("photo_2", res.getString("photo_2"));
                    editor.putString("photo_3", res.getString("photo_3"));


                } else {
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

        // Only a found row is committed; apply updates the in-memory preferences at once and
        // writes them to disk in the background.
        if (found) {
            try {
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        // A failure to close is only logged and does not change the returned value.
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found;
    }

    /**
     * Writes all five profile text columns for the current user, then mirrors only the single
     * key/value pair into preferences once the database confirms the write. The caller chooses
     * which local key changes, independently of the column arguments. Returns true only when the
     * confirmation count is positive and the local write is applied.
     */
    public static boolean up_data(Context context, String key, String value, String signature, String name, String age, String address, String gender) {
        Connection conn;
        SharedPreferences.Editor editor;
        ResultSet res;
        boolean updated = false;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            // Every listed column is overwritten, so callers must pass the current values for
            // fields they are not changing.
            PreparedStatement pst_data = conn.prepareStatement("update user set signature=?,name=?,age=?,address=?,gender=? where user_name=?");
            pst_data.setString(1, signature);
            pst_data.setString(2, name);
            pst_data.setString(3, age);
            pst_data.setString(4, address);
            pst_data.setString(5, gender);
            pst_data.setString(6, AppContext.getUser_id());
            pst_data.executeUpdate();


            // 确认数据库已更新后再同步到本地
            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from user where " +
                    "user_name=? and signature=? and name=? and age=? and address=? and gender=?");
            pst.setString(1, AppContext.getUser_id());
            pst.setString(2, signature);
            pst.setString(3, name);
            pst.setString(4, age);
            pst.setString(5, address);
            pst.setString(6, gender);
            res = pst.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            // The count query returns a single row, so this loop body runs once; sl above 0 means
            // at least one row for the user now holds all the given values.
            while (res.next()) {
                if (res.getInt("sl") > 0) {
                    try {
                        editor.remove(key);
                        editor.putString(key, value);
                        editor.apply();
                        updated = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }

    /**
     * Follows the same write-then-confirm steps as up_data, but for the icon column alone, and
     * mirrors the value under the local icon key.
     */
    public static boolean up_icon(Context context, String file_icon) {
        Connection conn;
        SharedPreferences.Editor editor;
        ResultSet res;
        boolean updated = false;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            PreparedStatement pst_data = conn.prepareStatement("update user set icon=? where user_name=?");
            pst_data.setString(1, file_icon);
            pst_data.setString(2, AppContext.getUser_id());
            pst_data.executeUpdate();


            // The confirmation matches by equality, so a null file_icon leaves the count at 0 and
            // the method returns false without touching the local key.
            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from user where " +
                    "user_name=? and " +
                    "icon=?");
            pst.setString(1, AppContext.getUser_id());
            pst.setString(2, file_icon);
            res = pst.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            while (res.next()) {
                if (res.getInt("sl") > 0) {
                    try {
                        editor.remove("icon");
                        editor.putString("icon", file_icon);
                        editor.apply();
                        updated = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }


    /**
     * Sets the first photo column and, once a row for the user is confirmed to hold the given
     * value, stores it under the local photo_1 key.
     */
    public static boolean up_photo_1(Context context, String photo_1) {
        Connection conn;
        SharedPreferences.Editor editor;
        ResultSet res;
        boolean updated = false;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            PreparedStatement pst_data = conn.prepareStatement("update user set photo_1=? where user_name=?");
            pst_data.setString(1, photo_1);
            pst_data.setString(2, AppContext.getUser_id());
            pst_data.executeUpdate();


            // As in up_icon, a null argument never matches with =, so the count is 0 and the
            // result is false.
            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from user where " +
                    "user_name=? and " +
                    "photo_1=?");
            pst.setString(1, AppContext.getUser_id());
            pst.setString(2, photo_1);
            res = pst.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            while (res.next()) {
                if (res.getInt("sl") > 0) {
                    try {
                        editor.remove("photo_1");
                        editor.putString("photo_1", photo_1);
                        editor.apply();
                        updated = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }

    /**
     * Same write-then-confirm steps as up_photo_1, applied to the photo_2 column and local key.
     */
    public static boolean up_photo_2(Context context, String photo_2) {
        Connection conn;
        SharedPreferences.Editor editor;
        ResultSet res;
        boolean updated = false;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            PreparedStatement pst_data = conn.prepareStatement("update user set photo_2=? where user_name=?");
            pst_data.setString(1, photo_2);
            pst_data.setString(2, AppContext.getUser_id());
            pst_data.executeUpdate();


            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from user where " +
                    "user_name=? and " +
                    "photo_2=?");
            pst.setString(1, AppContext.getUser_id());
            pst.setString(2, photo_2);
            res = pst.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            while (res.next()) {
                if (res.getInt("sl") > 0) {
                    try {
                        editor.remove("photo_2");
                        editor.putString("photo_2", photo_2);
                        editor.apply();
                        updated = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }

    /**
     * Same write-then-confirm steps as up_photo_1, applied to the photo_3 column and local key.
     */
    public static boolean up_photo_3(Context context, String photo_3) {
        Connection conn;
        SharedPreferences.Editor editor;
        ResultSet res;
        boolean updated = false;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            PreparedStatement pst_data = conn.prepareStatement("update user set photo_3=? where user_name=?");
            pst_data.setString(1, photo_3);
            pst_data.setString(2, AppContext.getUser_id());
            pst_data.executeUpdate();


            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from user where " +
                    "user_name=? and " +
                    "photo_3=?");
            pst.setString(1, AppContext.getUser_id());
            pst.setString(2, photo_3);
            res = pst.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            while (res.next()) {
                if (res.getInt("sl") > 0) {
                    try {
                        editor.remove("photo_3");
                        editor.putString("photo_3", photo_3);
                        editor.apply();
                        updated = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }


    /**
     * Clears the third photo slot by setting its column to null. It then confirms the change by
     * counting rows that still equal the previously cached local value, and blanks the local key
     * when none remain.
     */
    public static boolean de_photo_3(Context context) {
        Connection conn;
        SharedPreferences.Editor editor;
        ResultSet res;
        boolean deleted = false;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            PreparedStatement pst_data = conn.prepareStatement("update user set photo_3=? where user_name=?");
            // A null string is bound here, so the column is set to null rather than to a text
            // value.
            pst_data.setString(1, null);
            pst_data.setString(2, AppContext.getUser_id());
            pst_data.executeUpdate();


            // 旧照片已查不到说明删除成功
            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from user where " +
                    "user_name=? and " +
                    "photo_3=?");
            pst.setString(1, AppContext.getUser_id());
            // Compares against the old value cached locally. A column that is now null never
            // equals it, so sl is 0. Example: if the cached value is p3.jpg and the column is now
            // null, then null = p3.jpg is not true, sl is 0, and the local key is blanked.
            pst.setString(2, prefs.getString("photo_3", ""));
            res = pst.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            while (res.next()) {
                // Zero is the success signal here, the reverse of the up_ methods. The local key
                // is set to an empty string instead of being removed.
                if (res.getInt("sl") == 0) {
                    try {
                        editor.remove("photo_3");
                        editor.putString("photo_3", "");
                        editor.apply();
                        deleted = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted;
    }

    /**
     * Same clear-then-confirm steps as de_photo_3, applied to the photo_2 column and local key.
     */
    public static boolean de_photo_2(Context context) {
        Connection conn;
        SharedPreferences.Editor editor;
        ResultSet res;
        boolean deleted = false;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            PreparedStatement pst_data = conn.prepareStatement("update user set photo_2=? where user_name=?");
            pst_data.setString(1, null);
            pst_data.setString(2, AppContext.getUser_id());
            pst_data.executeUpdate();


            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from user where " +
                    "user_name=? and " +
                    "photo_2=?");
            pst.setString(1, AppContext.getUser_id());
            // The lookup needs the local value from before this call; this method changes it only
            // after the count comes back as zero.
            pst.setString(2, prefs.getString("photo_2", ""));
            res = pst.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            while (res.next()) {
                if (res.getInt("sl") == 0) {
                    try {
                        editor.remove("photo_2");
                        editor.putString("photo_2", "");
                        editor.apply();
                        deleted = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted;
    }

    /**
     * Same clear-then-confirm steps as de_photo_3, applied to the photo_1 column and local key.
     */
    public static boolean de_photo_1(Context context) {
        Connection conn;
        SharedPreferences.Editor editor;
        ResultSet res;
        boolean deleted = false;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            editor = prefs.edit();

            PreparedStatement pst_data = conn.prepareStatement("update user set photo_1=? where user_name=?");
            pst_data.setString(1, null);
            pst_data.setString(2, AppContext.getUser_id());
            pst_data.executeUpdate();


            PreparedStatement pst = conn.prepareStatement("select count(*) as sl from user where " +
                    "user_name=? and " +
                    "photo_1=?");
            pst.setString(1, AppContext.getUser_id());
            pst.setString(2, prefs.getString("photo_1", ""));
            res = pst.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            while (res.next()) {
                if (res.getInt("sl") == 0) {
                    try {
                        editor.remove("photo_1");
                        editor.putString("photo_1", "");
                        editor.apply();
                        deleted = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                }
            }
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted;
    }


}
