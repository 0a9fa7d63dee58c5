/*
 * Stores one feedback text for the current user in the remote MySQL feedback table and reports
 * whether the row can be read back. The connection settings come from static fields that are fixed
 * when the class loads.
 */
package com.obronor.yshjss.myheart.util.DataFile;

import com.obronor.yshjss.common.AppContext;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/***********************************************
 * 意见反馈更新
 ***********************************************/
public class FeedBack_SqlHelper {

    static final String CLS = "com.mysql.jdbc.Driver";// 驱动名
    /**
     * The host comes from the myheart.db.host system property, read once at class load; the port
     * and database name are fixed.
     */
    static final String URL = "jdbc:mysql://" + System.getProperty("myheart.db.host", "203.0.113.10") + ":3306/myheart";// URL, host set by myheart.db.host
    /**
     * USER and PWD are taken from AppContext once, when the class is first initialised, so later
     * changes there are not seen.
     */
    static final String USER = AppContext.get_user_name();// 用户名
    static final String PWD = AppContext.get_password();// 密码

    /**
     * Inserts the row under a freshly generated id, then counts rows with that same id. Returns
     * true only if the count is above zero, and false on any exception.
     */
    public static boolean in_data(String data) {
        Connection conn;

        try {
            Class.forName(CLS);

            conn = DriverManager.getConnection(URL, USER, PWD);
            PreparedStatement pst = conn.prepareStatement("insert into feedback(feedback_id,user_id,data,time) values(?,?,?,?)");

            String feedback_id = AppContext.get_randomId();
            String feedback_userId = AppContext.getUser_id();

            pst.setString(1, feedback_id);
            pst.setString(2, feedback_userId);
            pst.setString(3, data);
            pst.setString(4, AppContext.get_time());
            pst.executeUpdate();

            // 查询刚插入的反馈确认是否成功
            pst = conn.prepareStatement("select count(*) as sl from feedback where feedback_id=?");
            pst.setString(1, feedback_id);
            ResultSet res = pst.executeQuery();
            boolean result = false;
            if (res.next()) {
                if (res.getInt("sl") > 0) {
                    result = true;
                }
            }
            conn.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
