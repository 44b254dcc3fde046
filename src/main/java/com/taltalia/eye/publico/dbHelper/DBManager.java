/*
 * Writes named settings into the setting table of the shared AppDatabase helper. getInstance
 * builds a new manager on each call, but every manager uses the same helper.
 */
package com.taltalia.eye.publico.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltalia.eye.publico.database.AppDatabase;

/** Named settings in the app database. */
public class DBManager {
    private final AppDatabase database;

    private DBManager(Context context) {
        database = AppDatabase.getInstance(context);
    }

    public static DBManager getInstance(Context context) {
        return new DBManager(context);
    }

    /** The name the login screen starts with ("visitor", or "null" for none). */
    public void setLoginName(String name) {
        ContentValues values = new ContentValues();
        values.put("name", "login_name");
        values.put("value", name);
        // CONFLICT_REPLACE on the name key keeps one login_name row, which each call overwrites.
        database.getWritableDatabase().insertWithOnConflict(AppDatabase.TABLE_SETTING, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
