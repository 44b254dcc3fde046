/*
 * Public string fields for cellular modem details; even Signal is text and must be parsed for any
 * numeric use.
 */
package com.taltalia.qvweb.device.entity;

public class CellularNetworkInfo {
    public String version;
    public String ICCID;
    public String MCC;
    public String MNC;
    public String IMEI;
    public String Signal;
}
