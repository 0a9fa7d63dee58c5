/*
 * Wraps the ya_msg_list table through YADbHelper. to_user_phone is the primary key, so save()
 * replaces any stored row for the same phone. Each getInstance call builds a new controller, but
 * all controllers share the database from YADbHelper.db.
 */
package com.brabevia.a.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brabevia.a.library.ui.ent.ChatMessageInfo;

import java.util.List;

/**
 * The conversations, one per other user's phone, latest first.
 */
public class MsgListDbController {
    private final SQLiteDatabase db;

    private MsgListDbController(Context context) {
        db = YADbHelper.db(context);
    }

    public static MsgListDbController getInstance(Context context) {
        return new MsgListDbController(context);
    }

    public List<ChatMessageInfo> searchAll() {
        // Rows come back ordered by the stored time column, newest first.
        return YADbHelper.query(db, ChatMessageInfo.class, "SELECT * FROM ya_msg_list ORDER BY time DESC");
    }

    /** Stores the conversation, replacing the one with the same to_user_phone. */
    public void save(ChatMessageInfo chatMessageInfo) {
        YADbHelper.save(db, YADbHelper.MSG_LIST, chatMessageInfo);
    }

    public void delete(String to_user_phone) {
        db.execSQL("DELETE FROM ya_msg_list WHERE to_user_phone=?", new Object[]{to_user_phone});
    }
}
