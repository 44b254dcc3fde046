/*
 * Owns the single SQLite database behind the device table; the holder class creates it lazily on
 * the first getInstance call.
 */
package com.taltalia.publico.db.entity;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltalia.publico.common.SDKVariates;

/** The SQLite database holding the devices kept on the phone. */
class QvDeviceDbHelper extends SQLiteOpenHelper {
    static final String TABLE = "qv_device";

    private QvDeviceDbHelper() {
        // Schema version 2; raising it runs onUpgrade.
        super(SDKVariates.applicationContext, "qv_device.db", null, 2);
    }

    private static class SingletonHolder {
        private static final QvDeviceDbHelper instance = new QvDeviceDbHelper();
    }

    static QvDeviceDbHelper getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid is the primary key, so there is one row per uid regardless of add_type.
        db.execSQL("CREATE TABLE " + TABLE + " (uid TEXT PRIMARY KEY, name TEXT, user_name TEXT, password TEXT,"
                + " auth_code TEXT, model TEXT, ability_info TEXT, channel_num INTEGER, stream_port INTEGER,"
                + " cgi_port INTEGER, int_value1 INTEGER, int_value2 INTEGER, string_value1 TEXT, string_value2 TEXT,"
                + " add_type INTEGER, device_category INTEGER, cloud_type INTEGER, device_model INTEGER, account TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, losing every stored device.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
