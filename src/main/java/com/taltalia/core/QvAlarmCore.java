/*
 * Holds one process-wide client identity for alarm and push requests. initParams replaces all four
 * values together, and the getters return null or 0 until it has run.
 */
package com.taltalia.core;

/**
 * The client identity the alarm and push requests carry: client id, client type, the device's unique
 * id (the push target) and the language of alarm notifications.
 */
public class QvAlarmCore {
    private String clientId;
    private int clientType;
    private String uniqueId;
    private String language;

    public static QvAlarmCore getInstance() {
        return SingletonHolder.instance;
    }

    private QvAlarmCore() {
    }

    /**
     * The holder class creates the instance on the first getInstance call, and JVM class
     * initialisation keeps it single across threads.
     */
    private static class SingletonHolder {
        private static final QvAlarmCore instance = new QvAlarmCore();
    }

    public void initParams(String clientId, int clientType, String uniqueId, String language) {
        this.clientId = clientId;
        this.clientType = clientType;
        this.uniqueId = uniqueId;
        this.language = language;
    }

    public String getClientId() {
        return clientId;
    }

    public int getClientType() {
        return clientType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getLanguage() {
        return language;
    }
}
