/*
 * Keeps follow records in the concern table of a MySQL database over JDBC. Each public call opens
 * one connection and may insert or delete the current user's row for the named user. It then
 * counts the matching rows and turns that count into a Boolean. The three calls share the driver
 * name, URL and credentials fixed when the class loads, and each call blocks until the database
 * answers.
 */
package com.obronor.yshjss.myheart.util.DataFile;

import android.content.Context;

import com.obronor.yshjss.common.AppContext;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/***********************************************
 * 关注(concern: user_name 关注者, concern_name 被关注者)
 ***********************************************/
public class UserInfo_SqlHelper {

    static final String CLS = "com.mysql.jdbc.Driver";// 驱动名
    /**
     * The host comes from the myheart.db.host system property, with a built-in default when it is
     * unset.
     */
    static final String URL = "jdbc:mysql://" + System.getProperty("myheart.db.host", "203.0.113.10") + ":3306/myheart";// URL, host set by myheart.db.host
    static final String USER = AppContext.get_user_name();// 用户名
    static final String PWD = AppContext.get_password();// 密码

    //是否已关注
    public static Boolean se_data(Context context, String name) {
        // A null change means count only: true when at least one row exists, false when there is
        // none or on failure (-1).
        return count(null, name) > 0;
    }

    //关注
    public static Boolean in_data(Context context, String name) {
        // True when the row exists after the insert; if the insert throws, count returns -1 and
        // this gives false.
        return count("insert into concern(user_name,concern_name) values(?,?)", name) > 0;
    }

    //取消关注
    public static Boolean de_data(Context context, String name) {
        // True only when no row remains; a database failure yields -1, which also gives false.
        return count("delete from concern where user_name=? and concern_name=?", name) == 0;
    }

    // runs the change (if any), then counts the follow row; -1 when the database fails
    private static int count(String change, String name) {
        // The change runs before the count, so the count reflects it; both statements bind the
        // logged-in id first and the named user second.
        try {
            Class.forName(CLS);
            Connection conn = DriverManager.getConnection(URL, USER, PWD);
            try {
                if (change != null) {
                    PreparedStatement pst = conn.prepareStatement(change);
                    pst.setString(1, AppContext.getUser_id());
                    pst.setString(2, name);
                    pst.executeUpdate();
                }
                PreparedStatement pst = conn.prepareStatement("select count(*) as sl from concern where user_name=? and concern_name=?");
                pst.setString(1, AppContext.getUser_id());
                pst.setString(2, name);
                ResultSet res = pst.executeQuery();
                // An empty result set is reported as -1, the same as a failure.
                return res.next() ? res.getInt("sl") : -1;
            } finally {
                // In finally, so the connection closes whether the statements succeed or throw.
                conn.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
