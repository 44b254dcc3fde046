/*
 * Mutable bean for one channel's line-crossing rule: a switch, a sensitivity, a direction code and
 * the two end points of the line, each with a getter and a setter.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Line-crossing settings of one channel: on/off, sensitivity, the line and the direction watched
 * (0 both ways, 1 A to B, 2 B to A).
 */
public class AlarmSmartAreaLineCrossingContent {
    private boolean enabled;
    private int sensitivity;
    /**
     * Kept as a raw int; values outside 0 to 2 are not rejected here.
     */
    private int direction;
    private Point start;
    private Point end;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getSensitivity() { return sensitivity; }
    public void setSensitivity(int sensitivity) { this.sensitivity = sensitivity; }
    public int getDirection() { return direction; }
    public void setDirection(int direction) { this.direction = direction; }
    public Point getStart() { return start; }
    public void setStart(Point start) { this.start = start; }
    public Point getEnd() { return end; }
    public void setEnd(Point end) { this.end = end; }

    /**
     * Its own Point type, separate from the Point classes of the area beans, so points are not
     * interchangeable between these classes without conversion.
     */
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
