/*
 * Opens app.db through SQLiteOpenHelper and keeps three tables: device rows keyed by umid with
 * each device stored as Gson JSON, the single app_info row, and name/value settings. The static
 * helpers reach the database through getInstance with the app context from SdkBaseUtil, so they
 * use the same helper as DBManager and AppInfo. saveDeviceList replaces every device row in one
 * transaction, and getDeviceAllInfoList reads the rows back in the order they were inserted.
 */
package com.taltalia.eye.publico.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.taltalia.eye.sdk.base.util.SdkBaseUtil;
import com.taltalia.publico.entity.QvDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database: the cached device list (one JSON row per device), the app info row and
 * named settings.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String TABLE_DEVICE = "device";
    public static final String TABLE_APP_INFO = "app_info";
    public static final String TABLE_SETTING = "setting";
    private static final Gson GSON = new Gson();
    private static AppDatabase instance;
    private final Context app;

    private AppDatabase(Context app) {
        super(app, "app.db", null, 1);
        this.app = app;
    }

    /** One helper per running application (a new Application gets its own). */
    public static synchronized AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The helper is rebuilt when a different application context arrives, compared by
        // reference, so a new Application does not keep a helper bound to the old one.
        if (instance == null || instance.app != app) {
            instance = new AppDatabase(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DEVICE + " (umid TEXT PRIMARY KEY, data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_APP_INFO + " (id INTEGER PRIMARY KEY, account_id TEXT, account TEXT, password TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SETTING + " (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all three tables and recreates them empty. Cached devices, the
        // app info row and the settings are lost, and no data is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DEVICE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTING);
        onCreate(db);
    }

    private static SQLiteDatabase db() {
        return getInstance(SdkBaseUtil.getAppContext()).getWritableDatabase();
    }

    public static List<QvDevice> getDeviceAllInfoList() {
        List<QvDevice> list = new ArrayList<>();
        // Ordering by rowid returns devices in the order saveDeviceList inserted them. Each data
        // string is parsed back with Gson.
        try (Cursor c = db().query(TABLE_DEVICE, new String[]{"data"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                list.add(GSON.fromJson(c.getString(0), QvDevice.class));
            }
        }
        return list;
    }

    /** Replaces the cached device list. */
    public static void saveDeviceList(List<QvDevice> devices) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // The delete and the inserts run in one transaction, so if an insert throws,
            // endTransaction rolls back and the previous list stays. A duplicate umid replaces its
            // earlier row, so the later device wins.
            db.delete(TABLE_DEVICE, null, null);
            for (QvDevice device : devices) {
                ContentValues values = new ContentValues();
                values.put("umid", device.getUmid());
                values.put("data", GSON.toJson(device));
                db.insertWithOnConflict(TABLE_DEVICE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Drops the previous account's cached devices. */
    public static void deleteCacheData() {
        db().delete(TABLE_DEVICE, null, null);
    }
}
