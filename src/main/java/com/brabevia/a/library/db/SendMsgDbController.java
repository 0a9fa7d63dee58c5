package com.brabevia.a.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brabevia.a.library.ui.ent.SendMessageInfo;

import java.util.List;

/**
 * The sent messages, in the order they were stored.
 */
public class SendMsgDbController {
    private final SQLiteDatabase db;

    private SendMsgDbController(Context context) {
        db = YADbHelper.db(context);
    }

    public static SendMsgDbController getInstance(Context context) {
        return new SendMsgDbController(context);
    }

    /** The messages sent to that phone. */
    public List<SendMessageInfo> searchAll(String to_user_phone) {
        return YADbHelper.query(db, SendMessageInfo.class, "SELECT * FROM ya_send_msg WHERE to_user_phone=? ORDER BY autoincrementID", to_user_phone);
    }

    public void insert(SendMessageInfo sendMessageInfo) {
        YADbHelper.save(db, YADbHelper.SEND_MSG, sendMessageInfo);
    }

    /** Deletes every message sent to that phone. */
    public void delete(String to_user_phone) {
        db.execSQL("DELETE FROM ya_send_msg WHERE to_user_phone=?", new Object[]{to_user_phone});
    }
}
