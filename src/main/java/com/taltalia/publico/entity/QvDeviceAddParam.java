/*
 * Immutable carriers of the inputs for adding a device, one class per kind of device. The class
 * holds no kind field, so the runtime type alone tells the kinds apart. Every class shares uid and
 * deviceName from the base. Account adds credentials, Registered adds channels, model and ability
 * text, and IpShareAccess adds ports. Ip extends IpShareAccess with two flags. All fields are
 * final with getters only, so a parameter set is fixed once built.
 */
package com.taltalia.publico.entity;

/** What QvOpenSDK.addDevice needs to add a device; each kind of device has its own subclass. */
public abstract class QvDeviceAddParam {
    private final String uid;
    private final String deviceName;

    /**
     * Protected, so only subclasses can be created; values are stored as given, with no null or
     * range checks.
     */
    protected QvDeviceAddParam(String uid, String deviceName) {
        this.uid = uid;
        this.deviceName = deviceName;
    }

    public String getUid() { return uid; }
    public String getDeviceName() { return deviceName; }

    /** Device bound to the account by its auth code. */
    public static class Cloud extends QvDeviceAddParam {
        private final String authCode;
        private final String resetCode;
        /**
         * Stored as given; these classes only hold this flag and never read it.
         */
        private final boolean autoClosePush;

        public Cloud(String uid, String deviceName, String authCode, String resetCode, boolean autoClosePush) {
            super(uid, deviceName);
            this.authCode = authCode;
            this.resetCode = resetCode;
            this.autoClosePush = autoClosePush;
        }

        public String getAuthCode() { return authCode; }
        public String getResetCode() { return resetCode; }
        public boolean isAutoClosePush() { return autoClosePush; }
    }

    /** Device reached with a user name and password. */
    public abstract static class Account extends QvDeviceAddParam {
        private final String userName;
        private final String password;

        /**
         * Package-private, so Account can only be extended from this package; callers must pick
         * IdShareAccess, IpShareAccess or one of their subclasses.
         */
        Account(String uid, String deviceName, String userName, String password) {
            super(uid, deviceName);
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() { return userName; }
        public String getPassword() { return password; }
    }

    /** Device registered with the cloud together with its account, channels and ability. */
    public abstract static class Registered extends Account {
        private final int channelNum;
        private final String model;
        private final String abilityInfo;

        /**
         * Also package-private; CloudHs and CloudLt are the only ways to build one, and they
         * differ only by type.
         */
        Registered(String uid, String deviceName, String userName, String password, int channelNum, String model,
                   String abilityInfo) {
            super(uid, deviceName, userName, password);
            this.channelNum = channelNum;
            this.model = model;
            this.abilityInfo = abilityInfo;
        }

        public int getChannelNum() { return channelNum; }
        public String getModel() { return model; }
        /**
         * Raw ability text in either of the forms QvDeviceAbility parses, kept unparsed here.
         */
        public String getAbilityInfo() { return abilityInfo; }
    }

    public static class CloudHs extends Registered {
        public CloudHs(String uid, String deviceName, String userName, String password, int channelNum, String model,
                       String abilityInfo) {
            super(uid, deviceName, userName, password, channelNum, model, abilityInfo);
        }
    }

    public static class CloudLt extends Registered {
        public CloudLt(String uid, String deviceName, String userName, String password, int channelNum, String model,
                       String abilityInfo) {
            super(uid, deviceName, userName, password, channelNum, model, abilityInfo);
        }
    }

    /**
     * Holds nothing beyond Account; only its type sets it apart from the other kinds.
     */
    public static class IdShareAccess extends Account {
        public IdShareAccess(String uid, String deviceName, String userName, String password) {
            super(uid, deviceName, userName, password);
        }
    }

    /** Device reached at an address (uid is the IP or domain). */
    public static class IpShareAccess extends Account {
        private final int streamPort;
        private final int httpPort;
        private final int httpsPort;
        /**
         * Plain ints with no validation; a zero or negative port is kept as passed.
         */
        private final int channelNum;
        private final int deviceModel;
        private final int deviceCategory;

        public IpShareAccess(String uid, String deviceName, String userName, String password, int streamPort,
                             int httpPort, int httpsPort, int channelNum, int deviceModel, int deviceCategory) {
            super(uid, deviceName, userName, password);
            this.streamPort = streamPort;
            this.httpPort = httpPort;
            this.httpsPort = httpsPort;
            this.channelNum = channelNum;
            this.deviceModel = deviceModel;
            this.deviceCategory = deviceCategory;
        }

        public int getStreamPort() { return streamPort; }
        public int getHttpPort() { return httpPort; }
        public int getHttpsPort() { return httpsPort; }
        public int getChannelNum() { return channelNum; }
        public int getDeviceModel() { return deviceModel; }
        public int getDeviceCategory() { return deviceCategory; }
    }

    /** Device added by address, with the new encryption (password is the auth code) or not. */
    public static class Ip extends IpShareAccess {
        private final boolean encryptData;
        private final boolean backgroundCorrectParam;

        public Ip(String uid, String deviceName, String userName, String password, int streamPort, int httpPort,
                  int httpsPort, int channelNum, int deviceModel, int deviceCategory, boolean encryptData,
                  boolean backgroundCorrectParam) {
            super(uid, deviceName, userName, password, streamPort, httpPort, httpsPort, channelNum, deviceModel,
                    deviceCategory);
            this.encryptData = encryptData;
            this.backgroundCorrectParam = backgroundCorrectParam;
        }

        public boolean isEncryptData() { return encryptData; }
        public boolean isBackgroundCorrectParam() { return backgroundCorrectParam; }
    }
}
