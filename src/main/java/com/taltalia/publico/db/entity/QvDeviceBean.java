/*
 * One row of the device table, mapped to and from QvDevice. A bean comes from a QvDevice before it
 * is stored, or from a cursor row through QvDeviceBean_Table. It is changed through setters and
 * written back with save or update, whose column names must match the schema in QvDeviceDbHelper.
 * rowUid remembers the key the row sits under, so update can find the row even after setUid
 * changes the uid. toDevice rebuilds a QvDevice, filling only the fields the table keeps and, for
 * address-added devices, the IP.
 */
package com.taltalia.publico.db.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltalia.publico.entity.QvDevice;

/**
 * A device kept in the phone's database. addType: 1 HS device, 3 LT device, 5 device added by
 * address, 7 share-access device by address. intValue1/intValue2 hold the HTTP/HTTPS ports,
 * stringValue1/stringValue2 the "is support config" flag and the IP-add uid, account the id of the
 * account that added a share-access device.
 */
public class QvDeviceBean {
    /**
     * Key of the stored row. It is null for a bean built from a QvDevice until save or update
     * runs, and is kept apart from uid so a renamed bean still finds its old row.
     */
    private String rowUid;
    private String uid;
    private String name;
    private String userName;
    private String password;
    private String authCode;
    private String model;
    private String abilityInfo;
    private int channelNum;
    private int streamPort;
    private int cgiPort;
    private int intValue1;
    private int intValue2;
    private String stringValue1;
    private String stringValue2;
    private int addType;
    private int deviceCategory;
    private int cloudType;
    private int deviceModel;
    /**
     * Not taken from QvDevice; only the cursor constructor or setAccount fill it.
     */
    private String account;

    public QvDeviceBean(QvDevice device) {
        // QvDevice fields such as ip, domain, localMode, cgiType and dataEncodeKey have no column
        // and are not carried over.
        uid = device.getUmid();
        name = device.getDevName();
        userName = device.getUsername();
        password = device.getPassword();
        authCode = device.getAuthCode();
        model = device.getModel();
        abilityInfo = device.getTransparentBasedata();
        channelNum = device.getChannelNum();
        streamPort = device.getPort();
        cgiPort = device.getCgiPort();
        intValue1 = device.getHttpPort();
        intValue2 = device.getHttpsPort();
        stringValue1 = device.getIsSupportConfig();
        stringValue2 = device.getIpAddUid();
        // Only 1 or 3 come from a QvDevice; any other add type needs setAddType before saving.
        addType = device.isLtDevice() ? 3 : 1;
        deviceCategory = device.getDeviceCategory();
        cloudType = device.getCloudType();
        deviceModel = device.getDeviceModel();
    }

    /**
     * Package-private for QvDeviceBean_Table's queries. Every column is looked up with
     * getColumnIndexOrThrow, so a cursor lacking one throws IllegalArgumentException.
     */
    QvDeviceBean(Cursor c) {
        // Both uid and rowUid start as the stored key.
        uid = rowUid = c.getString(c.getColumnIndexOrThrow("uid"));
        name = c.getString(c.getColumnIndexOrThrow("name"));
        userName = c.getString(c.getColumnIndexOrThrow("user_name"));
        password = c.getString(c.getColumnIndexOrThrow("password"));
        authCode = c.getString(c.getColumnIndexOrThrow("auth_code"));
        model = c.getString(c.getColumnIndexOrThrow("model"));
        abilityInfo = c.getString(c.getColumnIndexOrThrow("ability_info"));
        channelNum = c.getInt(c.getColumnIndexOrThrow("channel_num"));
        streamPort = c.getInt(c.getColumnIndexOrThrow("stream_port"));
        cgiPort = c.getInt(c.getColumnIndexOrThrow("cgi_port"));
        intValue1 = c.getInt(c.getColumnIndexOrThrow("int_value1"));
        intValue2 = c.getInt(c.getColumnIndexOrThrow("int_value2"));
        stringValue1 = c.getString(c.getColumnIndexOrThrow("string_value1"));
        stringValue2 = c.getString(c.getColumnIndexOrThrow("string_value2"));
        addType = c.getInt(c.getColumnIndexOrThrow("add_type"));
        deviceCategory = c.getInt(c.getColumnIndexOrThrow("device_category"));
        cloudType = c.getInt(c.getColumnIndexOrThrow("cloud_type"));
        deviceModel = c.getInt(c.getColumnIndexOrThrow("device_model"));
        account = c.getString(c.getColumnIndexOrThrow("account"));
    }

    private ContentValues values() {
        ContentValues v = new ContentValues();
        // uid is written too, so an update can move the row to a new key.
        v.put("uid", uid);
        v.put("name", name);
        v.put("user_name", userName);
        v.put("password", password);
        v.put("auth_code", authCode);
        v.put("model", model);
        v.put("ability_info", abilityInfo);
        v.put("channel_num", channelNum);
        v.put("stream_port", streamPort);
        v.put("cgi_port", cgiPort);
        v.put("int_value1", intValue1);
        v.put("int_value2", intValue2);
        v.put("string_value1", stringValue1);
        v.put("string_value2", stringValue2);
        v.put("add_type", addType);
        v.put("device_category", deviceCategory);
        v.put("cloud_type", cloudType);
        v.put("device_model", deviceModel);
        v.put("account", account);
        return v;
    }

    /** Inserts the row, or replaces the one with the same uid. */
    public void save() {
        // uid is the primary key, so CONFLICT_REPLACE overwrites any row with the same uid,
        // whatever its add type.
        QvDeviceDbHelper.getInstance().getWritableDatabase()
                .insertWithOnConflict(QvDeviceDbHelper.TABLE, null, values(), SQLiteDatabase.CONFLICT_REPLACE);
        // From now on update targets the row under this uid.
        rowUid = uid;
    }

    /** Writes the fields to the stored row (found by the uid it was read or saved with). */
    public void update() {
        // Example: a bean read as "A" and then given setUid("B") updates the row where uid = A and
        // rewrites its uid to B.
        String key = rowUid != null ? rowUid : uid;
        int n = QvDeviceDbHelper.getInstance().getWritableDatabase()
                .update(QvDeviceDbHelper.TABLE, values(), "uid = ?", new String[]{key});
        // No row matched (never stored, or deleted meanwhile), so the bean is inserted under its
        // current uid instead.
        if (n == 0) {
            save();
        }
        rowUid = uid;
    }

    /** The device this row describes; devices added by address come back as local devices. */
    public QvDevice toDevice() {
        QvDevice d = new QvDevice();
        d.setUmid(uid);
        d.setDevName(name);
        d.setUsername(userName);
        d.setPassword(password);
        d.setAuthCode(authCode);
        d.setModel(model);
        d.setTransparentBasedata(abilityInfo);
        d.setChannelNum(channelNum);
        d.setPort(streamPort);
        d.setCgiPort(cgiPort);
        d.setHttpPort(intValue1);
        d.setHttpsPort(intValue2);
        d.setIsSupportConfig(stringValue1);
        d.setIpAddUid(stringValue2);
        d.setDeviceCategory(deviceCategory);
        d.setCloudType(cloudType);
        d.setDeviceModel(deviceModel);
        // Address-added device: the IP is the uid before its last underscore, so "cam_42" gives
        // "cam". With no underscore, or one at the start, the whole uid is used. Unlike
        // SDKUtil.checkUidNeedSplit, this does not check that the suffix is digits.
        if (addType == 5) {
            // With localMode set and the IP equal to the uid's prefix before an underscore,
            // QvDevice.isIpAddDevice holds for the result.
            d.setLocalMode(true);
            int at = uid == null ? -1 : uid.lastIndexOf('_');
            d.setIp(at > 0 ? uid.substring(0, at) : uid);
        } else if (addType == 7) {
            d.setIp(uid);
            d.setDomain(uid);
        }
        return d;
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public void setName(String name) { this.name = name; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public void setModel(String model) { this.model = model; }
    public void setAbilityInfo(String abilityInfo) { this.abilityInfo = abilityInfo; }
    public void setChannelNum(int channelNum) { this.channelNum = channelNum; }
    public int getStreamPort() { return streamPort; }
    public void setStreamPort(int streamPort) { this.streamPort = streamPort; }
    public void setCgiPort(int cgiPort) { this.cgiPort = cgiPort; }
    public int getIntValue1() { return intValue1; }
    public void setIntValue1(int intValue1) { this.intValue1 = intValue1; }
    public int getIntValue2() { return intValue2; }
    public void setIntValue2(int intValue2) { this.intValue2 = intValue2; }
    public void setStringValue1(String stringValue1) { this.stringValue1 = stringValue1; }
    public void setStringValue2(String stringValue2) { this.stringValue2 = stringValue2; }
    public int getAddType() { return addType; }
    public void setAddType(int addType) { this.addType = addType; }
    public void setDeviceCategory(int deviceCategory) { this.deviceCategory = deviceCategory; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
}
