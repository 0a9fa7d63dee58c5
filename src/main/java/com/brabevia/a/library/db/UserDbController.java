package com.brabevia.a.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brabevia.a.library.ui.ent.UserInfo;

import java.util.List;

/**
 * The stored users, keyed by phone.
 */
public class UserDbController {
    private final SQLiteDatabase db;

    private UserDbController(Context context) {
        db = YADbHelper.db(context);
    }

    public static UserDbController getInstance(Context context) {
        return new UserDbController(context);
    }

    /** Every stored user but the signed-in one. */
    public List<UserInfo> searchAll() {
        return YADbHelper.query(db, UserInfo.class, "SELECT * FROM ya_user WHERE phone<>?", PreferencesUtils.getPhone());
    }

    /** The user with that phone, or null. */
    public UserInfo searchGetUserInfo(String phone) {
        List<UserInfo> list = YADbHelper.query(db, UserInfo.class, "SELECT * FROM ya_user WHERE phone=?", phone);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The users that the user with that phone follows. */
    public List<UserInfo> searchFocusOnAll(String phone) {
        return YADbHelper.query(db, UserInfo.class, "SELECT * FROM ya_user WHERE instr(',' || ?, ',' || phone || ',')>0", searchGetUserInfo(phone).getFocusOnUser());
    }

    /** The users that follow the user with that phone. */
    public List<UserInfo> searchFanAll(String phone) {
        return YADbHelper.query(db, UserInfo.class, "SELECT * FROM ya_user WHERE instr(',' || focusOnUser, ?)>0", "," + phone + ",");
    }

    /** Replaces the signed-in user's whole record; the preferences follow it. */
    public void update(Context context, UserInfo userInfo) {
        YADbHelper.save(db, YADbHelper.USER, userInfo);
        PreferencesUtils.putUser(context, userInfo);
    }
}
