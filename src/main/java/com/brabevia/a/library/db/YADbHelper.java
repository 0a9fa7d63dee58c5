/*
 * Maps the entity classes to SQLite tables by reflection. onCreate builds four tables from the
 * entities' fields: int fields become INTEGER columns and all others TEXT. It then seeds three of
 * them, but not ya_send_msg, from the JSON asset. save, update and query build their SQL from the
 * same field list, matching columns by name. Controllers get the database through db(), which
 * keeps a single helper per application context.
 */
package com.brabevia.a.library.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The library's SQLite store. A table's columns are its entity's fields; autoincrementID is the
 * row key the database assigns. Users, posts and conversations are seeded from assets/ya_seed.json.
 */
public class YADbHelper extends SQLiteOpenHelper {
    /**
     * These names are both the table names and the arrays' keys in the seed JSON.
     */
    static final String USER = "ya_user", DYNAMIC = "ya_dynamic", MSG_LIST = "ya_msg_list", SEND_MSG = "ya_send_msg";
    private static YADbHelper helper;
    private final Context context;

    private YADbHelper(Context context) {
        super(context, "ya_library.db", null, 1);
        this.context = context;
    }

    /**
     * synchronized so that concurrent first calls build only one helper. getWritableDatabase
     * creates the file and runs onCreate on first open.
     */
    static synchronized SQLiteDatabase db(Context context) {
        // one helper per application context
        if (helper == null || helper.context != context.getApplicationContext()) {
            helper = new YADbHelper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The last argument names the column made PRIMARY KEY; ya_dynamic and ya_send_msg pass
        // null, so their only key can be autoincrementID.
        create(db, USER, UserInfo.class, "phone");
        create(db, DYNAMIC, YADynamicInfo.class, null);
        create(db, MSG_LIST, ChatMessageInfo.class, "to_user_phone");
        create(db, SEND_MSG, SendMessageInfo.class, null);
        // Any failure opening or parsing the asset is rethrown. SQLiteOpenHelper runs onCreate in
        // a transaction, so the throw also rolls back the new tables.
        try (InputStream in = context.getAssets().open("ya_seed.json")) {
            // The "\\A" delimiter makes next() return the whole stream as one token; an empty file
            // throws NoSuchElementException here.
            JSONObject seed = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            seed(db, seed.getJSONArray(USER), UserInfo.class, USER);
            seed(db, seed.getJSONArray(DYNAMIC), YADynamicInfo.class, DYNAMIC);
            seed(db, seed.getJSONArray(MSG_LIST), ChatMessageInfo.class, MSG_LIST);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Only the class's own instance fields are returned, not inherited ones. getDeclaredFields
     * promises no order, which is harmless because every caller matches columns by name.
     */
    static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                // setAccessible lets the private entity fields be read and written.
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static void create(SQLiteDatabase db, String table, Class<?> c, String key) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (");
        for (Field f : fields(c)) {
            // Names are double-quoted so that field names that are SQL keywords, such as desc, are
            // valid columns; an int field age yields "age" INTEGER.
            sql.append('"').append(f.getName()).append(f.getType() == int.class ? "\" INTEGER" : "\" TEXT");
            sql.append(f.getName().equals("autoincrementID") ? " PRIMARY KEY AUTOINCREMENT, " : f.getName().equals(key) ? " PRIMARY KEY, " : ", ");
        }
        // Drops the trailing ", " left by the last column, giving for example CREATE TABLE t ("a"
        // INTEGER, "b" TEXT).
        db.execSQL(sql.substring(0, sql.length() - 2) + ")");
    }

    private static void seed(SQLiteDatabase db, JSONArray rows, Class<?> c, String table) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            Object o = c.newInstance();
            for (Field f : fields(c)) {
                // Keys missing from a seed row leave the field at its default, 0 or null; org.json
                // converts a numeric string for getInt and a number for getString.
                if (rows.getJSONObject(i).has(f.getName())) {
                    f.set(o, f.getType() == int.class ? rows.getJSONObject(i).getInt(f.getName()) : rows.getJSONObject(i).getString(f.getName()));
                }
            }
            save(db, table, o);
        }
    }

    /** Inserts o, replacing the row with the same key. */
    static void save(SQLiteDatabase db, String table, Object o) {
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Field f : fields(o.getClass())) {
            // autoincrementID is left for the database to assign. INSERT OR REPLACE deletes a row
            // with the same key and inserts a new one. Tables with no key column therefore only
            // ever gain rows.
            if (!f.getName().equals("autoincrementID")) {
                cols.append(cols.length() > 0 ? ",\"" : "\"").append(f.getName()).append('"');
                marks.append(marks.length() > 0 ? ",?" : "?");
                args.add(get(f, o));
            }
        }
        // Only the table name is concatenated; every value is bound through the ? marks.
        db.execSQL("INSERT OR REPLACE INTO " + table + " (" + cols + ") VALUES (" + marks + ")", args.toArray());
    }

    /** Writes every field of o (but the row key) into the rows whose column key equals o's. */
    static void update(SQLiteDatabase db, String table, Object o, String key) {
        StringBuilder sets = new StringBuilder();
        List<Object> args = new ArrayList<>();
        Object keyValue = null;
        for (Field f : fields(o.getClass())) {
            // If no field is named key, keyValue stays null and the WHERE clause compares with
            // NULL, which matches no row.
            if (f.getName().equals(key)) {
                keyValue = get(f, o);
            } else if (!f.getName().equals("autoincrementID")) {
                sets.append(sets.length() > 0 ? ",\"" : "\"").append(f.getName()).append("\"=?");
                args.add(get(f, o));
            }
        }
        args.add(keyValue);
        // For example, update(db, "ya_dynamic", info, "id") runs UPDATE ya_dynamic SET "phone"=?,
        // ... WHERE "id"=?, with the id value bound last.
        db.execSQL("UPDATE " + table + " SET " + sets + " WHERE \"" + key + "\"=?", args.toArray());
    }

    /**
     * Every field of c needs a same-named column in the result, otherwise getColumnIndexOrThrow
     * throws, which is why callers select *.
     */
    static <T> List<T> query(SQLiteDatabase db, Class<T> c, String sql, String... args) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                T o = c.newInstance();
                for (Field f : fields(c)) {
                    int i = cursor.getColumnIndexOrThrow(f.getName());
                    f.set(o, f.getType() == int.class ? (Object) cursor.getInt(i) : cursor.getString(i));
                }
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
