/*
 * Carries one channel's playback parameters, filled by a constructor or later by initPlayParam.
 * The address constructors and every initPlayParam overload go through setAddress, which sets the
 * connect mode, id, address, ports, channel and stream together. The user-name overloads then add
 * the user name, password and encryption flag, while the auth-code overload adds only the auth
 * code. Values a call does not touch keep what they had, so a reused object can still hold
 * credentials from an earlier form.
 */
package com.taltalia.core;

/**
 * The playback parameters of one device channel, as the SDK builds them from the device: how to
 * reach it (by id through the cloud, or directly by address), its credentials, channel and stream,
 * PTZ protocol and whether the stream is encrypted. The player reads them from here.
 */
public class QvPlayerCore {
    private String cid;
    private String ip;
    private String userName;
    private String password;
    private String authCode;
    private String dataEncodeKey;
    private int port;
    private int cgiPort;
    private int channelNo;
    private int stream;
    private int ptzProtocol;
    private int cloudType;
    private boolean isEncryptData;
    private boolean isIpConnectMode;
    /**
     * Starts as true, and only setPreConnectTalkConnect changes it.
     */
    private boolean preConnectTalkConnect = true;

    /** A device reached by its id. */
    public QvPlayerCore(String cid, int channel) {
        // Only the id and channel are set. ip stays null, the ports and stream stay 0, and
        // isIpConnectMode stays false.
        this.cid = cid;
        this.channelNo = channel;
    }

    /** A device reached at its address with a user name and password. */
    public QvPlayerCore(String cid, String ip, String userName, String password, int port, int cgiPort, int channel) {
        // Passes the stream field, still 0 here, and through the overload below the encryption
        // flag, still false. A device built this way therefore starts on stream 0 unencrypted.
        initPlayParam(true, cid, ip, userName, password, port, cgiPort, channel, stream);
    }

    /** A device reached at its address with its auth code. */
    public QvPlayerCore(String cid, String ip, String authCode, int port, int cgiPort, int channel) {
        // As above, the stream is 0, and the user name and password stay null.
        initPlayParam(true, cid, ip, authCode, port, cgiPort, channel, stream);
    }

    public void initPlayParam(boolean ipConnectMode, String cid, String ip, String userName, String password,
                              int port, int cgiPort, int channel, int stream) {
        // Keeps the current encryption flag, so calling this does not undo a flag set through
        // setIsEncryptData.
        initPlayParam(ipConnectMode, cid, ip, userName, password, port, cgiPort, channel, stream, isEncryptData);
    }

    public void initPlayParam(boolean ipConnectMode, String cid, String ip, String userName, String password,
                              int port, int cgiPort, int channel, int stream, boolean encryptData) {
        setAddress(ipConnectMode, cid, ip, port, cgiPort, channel, stream);
        this.userName = userName;
        this.password = password;
        this.isEncryptData = encryptData;
    }

    public void initPlayParam(boolean ipConnectMode, String cid, String ip, String authCode, int port, int cgiPort,
                              int channel, int stream) {
        setAddress(ipConnectMode, cid, ip, port, cgiPort, channel, stream);
        // The user name, password and encryption flag are left as they were.
        this.authCode = authCode;
    }

    private void setAddress(boolean ipConnectMode, String cid, String ip, int port, int cgiPort, int channel,
                            int stream) {
        this.isIpConnectMode = ipConnectMode;
        this.cid = cid;
        this.ip = ip;
        this.port = port;
        this.cgiPort = cgiPort;
        this.channelNo = channel;
        this.stream = stream;
    }

    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getIp() { return ip; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAuthCode() { return authCode; }
    public String getDataEncodeKey() { return dataEncodeKey; }
    public void setDataEncodeKey(String dataEncodeKey) { this.dataEncodeKey = dataEncodeKey; }
    public int getPort() { return port; }
    public int getCgiPort() { return cgiPort; }
    public int getChannelNo() { return channelNo; }
    public void setChannelNo(int channelNo) { this.channelNo = channelNo; }
    public int getStream() { return stream; }
    public void setStream(int stream) { this.stream = stream; }
    public int getPtzProtocol() { return ptzProtocol; }
    public void setPtzProtocol(int ptzProtocol) { this.ptzProtocol = ptzProtocol; }
    public int getCloudType() { return cloudType; }
    public void setCloudType(int cloudType) { this.cloudType = cloudType; }
    public boolean isEncryptData() { return isEncryptData; }
    public void setIsEncryptData(boolean encryptData) { this.isEncryptData = encryptData; }
    public boolean isIpConnectMode() { return isIpConnectMode; }
    public void setIsIpConnectMode(boolean ipConnectMode) { this.isIpConnectMode = ipConnectMode; }
    public boolean isPreConnectTalkConnect() { return preConnectTalkConnect; }
    public void setPreConnectTalkConnect(boolean preConnect) { this.preConnectTalkConnect = preConnect; }
}
