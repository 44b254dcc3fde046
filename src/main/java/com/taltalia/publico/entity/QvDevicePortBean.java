/*
 * Immutable port plus TLS flag.
 */
package com.taltalia.publico.entity;

/** A port at which a device is reached; a port of 0 or less is a failure code. */
public class QvDevicePortBean {
    private final int port;
    private final boolean tls;

    /**
     * Defaults tls to false, as used for failure codes and plain ports.
     */
    public QvDevicePortBean(int port) {
        this(port, false);
    }

    public QvDevicePortBean(int port, boolean tls) {
        this.port = port;
        this.tls = tls;
    }

    public int getPort() { return port; }
    public boolean getTls() { return tls; }
}
