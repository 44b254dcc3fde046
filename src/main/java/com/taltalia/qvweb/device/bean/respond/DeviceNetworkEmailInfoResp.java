/*
 * Maps the e-mail notification settings reply. The base type carries the error, and the content
 * wraps a single Network holding the mail server, login and addresses. Unlike most reply classes
 * here, Network has a setter for every field, so one instance can be read and then edited in
 * place.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class DeviceNetworkEmailInfoResp extends QvBaseJsonRespond<DeviceNetworkEmailInfoResp.Content> {

    public static class Content {
        private Network network;
        public Network getNetwork() { return network; }
    }

    /** E-mail settings; read from the camera and sent back by the SDK user to change them. */
    public static class Network {
        private boolean enabled;
        private String server;
        /**
         * port, enabled and ssl are primitives, so a reply missing them reads 0 or false. The
         * setters store any value, with no check that the port lies in 1 to 65535 or that server,
         * sender and receiver are well formed.
         */
        private int port;
        private boolean ssl;
        private String username;
        private String password;
        private String sender;
        private String receiver;
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public String getServer() { return server; }
        public void setServer(String server) { this.server = server; }
        public int getPort() { return port; }
        public void setPort(int port) { this.port = port; }
        public boolean isSsl() { return ssl; }
        public void setSsl(boolean ssl) { this.ssl = ssl; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
        public String getSender() { return sender; }
        public void setSender(String sender) { this.sender = sender; }
        public String getReceiver() { return receiver; }
        public void setReceiver(String receiver) { this.receiver = receiver; }
    }
}
