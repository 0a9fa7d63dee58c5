package com.brabevia.a.library.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brabevia.a.library.ui.ent.YADynamicInfo;

import java.util.List;

/**
 * The stored posts, newest first. Lists of other users leave out the authors the signed-in user blocked.
 */
public class DynamicDbController {
    private final SQLiteDatabase db;

    private DynamicDbController(Context context) {
        db = YADbHelper.db(context);
    }

    public static DynamicDbController getInstance(Context context) {
        return new DynamicDbController(context);
    }

    public List<YADynamicInfo> searchAll() {
        return YADbHelper.query(db, YADynamicInfo.class, "SELECT * FROM ya_dynamic WHERE instr(?, phone || ',')=0 ORDER BY id DESC",
                PreferencesUtils.getBlockUserPhone());
    }

    /** All posts of that phone. */
    public List<YADynamicInfo> searchMyAll(String phone) {
        return YADbHelper.query(db, YADynamicInfo.class, "SELECT * FROM ya_dynamic WHERE phone=? ORDER BY id DESC", phone);
    }

    /** The posts of that phone, none if it is blocked. */
    public List<YADynamicInfo> searchSpecifyUserAll(String phone) {
        return YADbHelper.query(db, YADynamicInfo.class, "SELECT * FROM ya_dynamic WHERE phone=? AND instr(?, phone || ',')=0 ORDER BY id DESC",
                phone, PreferencesUtils.getBlockUserPhone());
    }

    /** Stores a new post under the next free id. */
    public void insert(YADynamicInfo dynamicInfo) {
        try (Cursor cursor = db.rawQuery("SELECT IFNULL(MAX(id), 0) + 1 FROM ya_dynamic", null)) {
            cursor.moveToFirst();
            dynamicInfo.setId(cursor.getInt(0));
        }
        YADbHelper.save(db, YADbHelper.DYNAMIC, dynamicInfo);
    }

    public void delete(int id) {
        db.execSQL("DELETE FROM ya_dynamic WHERE id=?", new Object[]{id});
    }

    /** Rewrites the post with the same id. */
    public void update(YADynamicInfo dynamicInfo) {
        YADbHelper.update(db, YADbHelper.DYNAMIC, dynamicInfo, "id");
    }
}
