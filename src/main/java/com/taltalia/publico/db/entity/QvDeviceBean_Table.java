/*
 * Static queries over the device table. Each opens the shared database from QvDeviceDbHelper and
 * turns cursor rows into QvDeviceBean objects. updateDeviceBeanInfo chains a lookup, the caller's
 * edits and QvDeviceBean.update into one read-modify-write.
 */
package com.taltalia.publico.db.entity;

import android.database.Cursor;

import com.taltalia.publico.entity.QvDevice;

import java.util.ArrayList;
import java.util.List;

/** Queries on the stored devices. */
public final class QvDeviceBean_Table {
    public interface BeanUpdater {
        void update(QvDeviceBean bean);
    }

    private QvDeviceBean_Table() {
    }

    private static List<QvDeviceBean> select(String where, String[] args) {
        List<QvDeviceBean> list = new ArrayList<>();
        // A null column list fetches every column, which QvDeviceBean's cursor constructor
        // requires; try-with-resources closes the cursor even if reading a row throws.
        try (Cursor c = QvDeviceDbHelper.getInstance().getReadableDatabase()
                .query(QvDeviceDbHelper.TABLE, null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                list.add(new QvDeviceBean(c));
            }
        }
        return list;
    }

    /** The row of this uid stored with this add type, or null. */
    public static QvDeviceBean query(String uid, int addType) {
        // uid is the table's primary key, so at most one row matches; a row stored under another
        // add type gives null.
        List<QvDeviceBean> list = select("uid = ? AND add_type = ?", new String[]{uid, String.valueOf(addType)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The row of the device, whatever its add type, or null. */
    public static QvDeviceBean query(QvDevice device) {
        List<QvDeviceBean> list = select("uid = ?", new String[]{device.getUmid()});
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<QvDeviceBean> queryAll() {
        return select(null, null);
    }

    public static void delete(QvDevice device) {
        QvDeviceDbHelper.getInstance().getWritableDatabase()
                .delete(QvDeviceDbHelper.TABLE, "uid = ?", new String[]{device.getUmid()});
    }

    /** The stored uid of the row with this uid, or null when no such row exists. */
    public static String getUid(String uid) {
        // This is an exact uid match, so a non-null result always equals the argument; in effect
        // it is an existence check.
        List<QvDeviceBean> list = select("uid = ?", new String[]{uid});
        return list.isEmpty() ? null : list.get(0).getUid();
    }

    /** Lets updater change the device's row and writes it back; does nothing without a row. */
    public static void updateDeviceBeanInfo(QvDevice device, BeanUpdater updater) {
        QvDeviceBean bean = query(device);
        if (bean != null) {
            // If updater changes the uid, update still finds the row by the uid it was read with
            // and moves it to the new key.
            updater.update(bean);
            bean.update();
        }
    }
}
