/*
 * The central device model passed through the SDK: identity and credentials, addresses and ports,
 * channel list, type codes and ability data. The is* helpers derive kinds from cloudType,
 * deviceModel, fromShare and the local flags. getQvDeviceAbility lazily builds and caches a
 * QvDeviceAbility from transparentBasedata. QvDeviceBean stores only some of these fields in the
 * device table and leaves the rest at defaults, so values such as ip, cgiType or dataEncodeKey
 * don't survive a round trip through storage unless set again.
 */
package com.taltalia.publico.entity;

import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A device known to the SDK. cloudType: 1 cloud, 2 HS, 3 LT, 4 share-access by id, 5 share-access by IP.
 * deviceModel: 1 IPC, 2 VSU (recorder), 3 IoT, 4 VDP (door phone). cgiScheme: -1 unknown, 0 http, 1 https.
 * cgiType: 0 unknown, 1 encrypted CGI, 2 plain CGI.
 */
public class QvDevice implements Serializable {
    /**
     * The unique id; QvDeviceBean uses it as the uid key of the table row.
     */
    private String umid;
    private String devName;
    private String username;
    private String password;
    private String authCode;
    /**
     * For address-added devices, QvDeviceBean.toDevice rebuilds ip from the stored uid; otherwise
     * it is not stored.
     */
    private String ip;
    private String parsedIp;
    /**
     * Set from the uid only for share-access devices by address when read back from the table.
     */
    private String domain;
    /**
     * The stream port; QvDeviceBean stores it as stream_port.
     */
    private int port;
    private int cgiPort;
    /**
     * httpPort and httpsPort are kept in the table's int_value1 and int_value2.
     */
    private int httpPort;
    private int httpsPort;
    /**
     * Starts at -1, the unknown scheme, for devices built with either constructor.
     */
    private int cgiScheme = -1;
    /**
     * 0 by default, the unknown type.
     */
    private int cgiType;
    private int channelNum;
    /**
     * Holds per-channel passwords that override the device password; null until set.
     */
    private List<Channel> channelList;
    private int cloudType;
    /**
     * Any non-zero value marks a shared device.
     */
    private int fromShare;
    private int deviceCategory;
    private int deviceModel;
    private String model;
    /**
     * Source text for the cached QvDeviceAbility; changing it makes the next getQvDeviceAbility
     * rebuild the ability.
     */
    private String transparentBasedata;
    private String dataEncodeKey;
    private String pwdExpiredTime;
    private int protocolType;
    private boolean supportTls;
    private boolean lanConnect;
    /**
     * Required by isIpAddDevice and rules out isCanIotControl; QvDeviceBean.toDevice sets it only
     * for add type 5.
     */
    private boolean localMode;
    private boolean useOldApi;
    /**
     * isSupportConfig and ipAddUid are kept in the table's string_value1 and string_value2.
     */
    private String isSupportConfig;
    private String ipAddUid;
    private String dualNetworkCardStr;
    private int ipcVideoCount;
    private int isDefaultOutAuthcode;
    private int passwordSHA256;
    private String name;
    private String mac;
    private String ipAddress;
    private boolean dhcp;
    private String submask;
    private String gateway;
    private String dns;
    private String secondarydns;
    private int netWorkRTSPPort;
    private int netWorkHttpPort;
    private int netWorkHttpsPort;
    /**
     * Cache behind getQvDeviceAbility; it may also be set directly.
     */
    private QvDeviceAbility qvDeviceAbility;
    private QvDeviceAttachmentInfo qvDeviceAttachmentInfo;
    private ModifyDevicePasswordCache modifyDevicePasswordCache;

    public QvDevice() {
    }

    /**
     * Leaves every other field at its default, so cgiScheme is -1 and no channel list exists.
     */
    public QvDevice(int cloudType, String username, String password, int cgiType) {
        this.cloudType = cloudType;
        this.username = username;
        this.password = password;
        this.cgiType = cgiType;
    }

    public static class Channel implements Serializable {
        private final int channel;
        private final String name;
        /**
         * Not final, unlike the number and name, so a channel's password can be set after
         * creation.
         */
        private String password;

        public Channel(int channel, String name) {
            this.channel = channel;
            this.name = name;
        }

        public int getChannel() { return channel; }
        public String getName() { return name; }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
    }

    /**
     * Each kind test compares cloudType or deviceModel to a single code from the class comment, so
     * the tests are exclusive within their group.
     */
    public boolean isHsDevice() { return cloudType == 2; }
    public boolean isLtDevice() { return cloudType == 3; }
    public boolean isShareAccessIdDevice() { return cloudType == 4; }
    public boolean isShareAccessIpDevice() { return cloudType == 5; }
    public boolean isShareDevice() { return fromShare != 0; }
    public boolean isIpcDevice() { return deviceModel == 1; }
    public boolean isVsuDevice() { return deviceModel == 2; }
    public boolean isIotDevice() { return deviceModel == 3; }
    public boolean isVdpDevice() { return deviceModel == 4; }
    /** Remote IoT devices are driven through the cloud IoT control channel. */
    public boolean isCanIotControl() { return isIotDevice() && !localMode && !lanConnect; }

    /** A device added by its address: local, and its umid is the address (or address_time). */
    public boolean isIpAddDevice() {
        // Needs localMode, umid and ip all set. Umid "cam_42" with ip "cam" matches, as does umid
        // equal to ip, while "camx" does not. The part after the underscore isn't checked, so
        // "cam_x" matches too.
        return localMode && umid != null && ip != null && (umid.equals(ip) || umid.startsWith(ip + "_"));
    }

    /**
     * Same value as getCloudType.
     */
    public int getDeviceCloudTypeInfo() { return cloudType; }

    /**
     * Returns the first matching channel entry that has a password. An entry with a null password,
     * no entry, or no list falls back to the device password; for example, channel 2 with no entry
     * returns password.
     */
    public String getSubDevicePassword(int channel) {
        if (channelList != null) {
            for (Channel c : channelList) {
                if (c.getChannel() == channel && c.getPassword() != null) return c.getPassword();
            }
        }
        return password;
    }

    /**
     * Rebuilds only when transparentBasedata is non-empty and differs from the cached ability's
     * info, so repeated calls reuse one object.
     */
    public QvDeviceAbility getQvDeviceAbility() {
        if (transparentBasedata != null && !transparentBasedata.isEmpty()
                && (qvDeviceAbility == null || !transparentBasedata.equals(qvDeviceAbility.getAbilityInfo()))) {
            qvDeviceAbility = new QvDeviceAbility(umid, transparentBasedata);
        }
        // With no usable data and nothing cached, an empty ability is created, so the result is
        // never null.
        if (qvDeviceAbility == null) qvDeviceAbility = new QvDeviceAbility(umid, "");
        return qvDeviceAbility;
    }

    /**
     * A value set here is replaced on the next get when transparentBasedata is non-empty and
     * differs from its ability info.
     */
    public void setQvDeviceAbility(QvDeviceAbility qvDeviceAbility) { this.qvDeviceAbility = qvDeviceAbility; }

    public void clearChannelList() {
        // Empties the list in place, so any holder of the same list sees it empty; a null list
        // stays null.
        if (channelList != null) channelList.clear();
    }

    public String getUmid() { return umid; }
    public void setUmid(String umid) { this.umid = umid; }
    public String getDevName() { return devName; }
    public void setDevName(String devName) { this.devName = devName; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAuthCode() { return authCode; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getParsedIp() { return parsedIp; }
    public void setParsedIp(String parsedIp) { this.parsedIp = parsedIp; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public int getCgiPort() { return cgiPort; }
    public void setCgiPort(int cgiPort) { this.cgiPort = cgiPort; }
    public int getHttpPort() { return httpPort; }
    public void setHttpPort(int httpPort) { this.httpPort = httpPort; }
    public int getHttpsPort() { return httpsPort; }
    public void setHttpsPort(int httpsPort) { this.httpsPort = httpsPort; }
    public int getCgiScheme() { return cgiScheme; }
    public void setCgiScheme(int cgiScheme) { this.cgiScheme = cgiScheme; }
    public int getCgiType() { return cgiType; }
    public void setCgiType(int cgiType) { this.cgiType = cgiType; }
    public int getChannelNum() { return channelNum; }
    public void setChannelNum(int channelNum) { this.channelNum = channelNum; }
    public List<Channel> getChannelList() { return channelList; }
    /**
     * Stores the given list itself, not a copy.
     */
    public void setChannelList(List<Channel> channelList) { this.channelList = channelList; }
    public int getCloudType() { return cloudType; }
    public void setCloudType(int cloudType) { this.cloudType = cloudType; }
    public void setFromShare(int fromShare) { this.fromShare = fromShare; }
    public int getDeviceCategory() { return deviceCategory; }
    public void setDeviceCategory(int deviceCategory) { this.deviceCategory = deviceCategory; }
    public int getDeviceModel() { return deviceModel; }
    public void setDeviceModel(int deviceModel) { this.deviceModel = deviceModel; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getTransparentBasedata() { return transparentBasedata; }
    public void setTransparentBasedata(String transparentBasedata) { this.transparentBasedata = transparentBasedata; }
    public String getDataEncodeKey() { return dataEncodeKey; }
    public void setDataEncodeKey(String dataEncodeKey) { this.dataEncodeKey = dataEncodeKey; }
    public String getPwdExpiredTime() { return pwdExpiredTime; }
    public void setPwdExpiredTime(String pwdExpiredTime) { this.pwdExpiredTime = pwdExpiredTime; }
    public int getProtocolType() { return protocolType; }
    public void setProtocolType(int protocolType) { this.protocolType = protocolType; }
    public boolean isSupportTls() { return supportTls; }
    public void setSupportTls(boolean supportTls) { this.supportTls = supportTls; }
    public boolean isLanConnect() { return lanConnect; }
    public void setLanConnect(boolean lanConnect) { this.lanConnect = lanConnect; }
    public boolean isLocalMode() { return localMode; }
    public void setLocalMode(boolean localMode) { this.localMode = localMode; }
    public boolean isUseOldApi() { return useOldApi; }
    public void setUseOldApi(boolean useOldApi) { this.useOldApi = useOldApi; }
    public String getIsSupportConfig() { return isSupportConfig; }
    public void setIsSupportConfig(String isSupportConfig) { this.isSupportConfig = isSupportConfig; }
    public String getIpAddUid() { return ipAddUid; }
    public void setIpAddUid(String ipAddUid) { this.ipAddUid = ipAddUid; }
    public void setDualNetworkCardStr(String dualNetworkCardStr) { this.dualNetworkCardStr = dualNetworkCardStr; }
    public void setIpcVideoCount(int ipcVideoCount) { this.ipcVideoCount = ipcVideoCount; }
    public void setIsDefaultOutAuthcode(int isDefaultOutAuthcode) { this.isDefaultOutAuthcode = isDefaultOutAuthcode; }
    public void setPasswordSHA256(int passwordSHA256) { this.passwordSHA256 = passwordSHA256; }
    public QvDeviceAttachmentInfo getQvDeviceAttachmentInfo() { return qvDeviceAttachmentInfo; }
    public void setQvDeviceAttachmentInfo(QvDeviceAttachmentInfo info) { this.qvDeviceAttachmentInfo = info; }
    public void setModifyDevicePasswordCache(ModifyDevicePasswordCache cache) { this.modifyDevicePasswordCache = cache; }

    // network card settings, when the device stands for one card of a network configuration
    public void setName(String name) { this.name = name; }
    public void setMac(String mac) { this.mac = mac; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public void setDhcp(boolean dhcp) { this.dhcp = dhcp; }
    public void setSubmask(String submask) { this.submask = submask; }
    public void setGateway(String gateway) { this.gateway = gateway; }
    public void setDns(String dns) { this.dns = dns; }
    public void setSecondarydns(String secondarydns) { this.secondarydns = secondarydns; }
    public void setNetWorkRTSPPort(int port) { this.netWorkRTSPPort = port; }
    public void setNetWorkHttpPort(int port) { this.netWorkHttpPort = port; }
    public void setNetWorkHttpsPort(int port) { this.netWorkHttpsPort = port; }
}
