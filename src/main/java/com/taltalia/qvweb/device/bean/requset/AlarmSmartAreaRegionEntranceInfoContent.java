/*
 * Mutable bean for one channel's region-entrance rule: a switch, a sensitivity and a polygon built
 * from its own Point class, structured like the intrusion and exit beans.
 */
package com.taltalia.qvweb.device.bean.requset;

import java.util.List;

/**
 * Smart-event area settings of one channel: on/off, sensitivity and the polygon watched.
 */
public class AlarmSmartAreaRegionEntranceInfoContent {
    private boolean enabled;
    private int sensitivity;
    /**
     * Points in list order form the polygon; the setter keeps the caller's list, so later edits to
     * that list show through getRegion.
     */
    private List<Point> region;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getSensitivity() { return sensitivity; }
    public void setSensitivity(int sensitivity) { this.sensitivity = sensitivity; }
    public List<Point> getRegion() { return region; }
    public void setRegion(List<Point> region) { this.region = region; }

    public static class Point {
        private int x;
        private int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() { return x; }
        public int getY() { return y; }
    }
}
