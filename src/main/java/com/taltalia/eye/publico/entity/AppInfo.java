/*
 * Caches the last signed-in account in memory and mirrors it in row 1 of app_info. The constructor
 * reads that row once. setAccountId and setPassword change only memory until update runs, while
 * updateAppInfo and clearPassword change the values and save them in one synchronized step.
 * getInstance rebuilds the object, rereading the row, when the application context differs from
 * the one it was built with.
 */
package com.taltalia.eye.publico.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltalia.eye.publico.database.AppDatabase;
import com.taltalia.eye.sdk.base.util.SdkBaseUtil;

/** The last signed-in account (id, name, password), kept in the single row of the app_info table. */
public class AppInfo {
    private static AppInfo instance;
    private final Context app;
    private String accountId;
    private String account;
    private String password;

    private AppInfo(Context app) {
        this.app = app;
        try (Cursor c = db().query(AppDatabase.TABLE_APP_INFO, new String[]{"account_id", "account", "password"},
                "id = ?", new String[]{"1"}, null, null, null)) {
            // With no saved row yet, all three fields stay null.
            if (c.moveToFirst()) {
                accountId = c.getString(0);
                account = c.getString(1);
                password = c.getString(2);
            }
        }
    }

    /** Read once per running application. */
    public static synchronized AppInfo getInstance() {
        Context app = SdkBaseUtil.getAppContext();
        if (instance == null || instance.app != app) {
            instance = new AppInfo(app);
        }
        return instance;
    }

    private static SQLiteDatabase db() {
        return AppDatabase.getInstance(SdkBaseUtil.getAppContext()).getWritableDatabase();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccount() {
        return account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public synchronized void updateAppInfo(String accountId, String account, String password) {
        this.accountId = accountId;
        this.account = account;
        this.password = password;
        update();
    }

    public synchronized void clearPassword() {
        // The password becomes the empty string, not null, while the account id and account stay
        // as they are.
        password = "";
        update();
    }

    /** Saves the current values. */
    public synchronized void update() {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("account_id", accountId);
        values.put("account", account);
        values.put("password", password);
        // Always writing id 1 with CONFLICT_REPLACE keeps a single row. The whole row is replaced,
        // so null fields are saved as null.
        db().insertWithOnConflict(AppDatabase.TABLE_APP_INFO, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
