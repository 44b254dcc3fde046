/*
 * Groups two separate video alarm settings, a Videolost block with only an enabled flag and a
 * Videoshelter block that adds an int sensitivity. Each block is its own static nested type with a
 * no-arg and an all-fields constructor, and the outer object holds one reference to each.
 */
package com.taltalia.qvweb.device.entity;

public class QvAlarmVideoLostInfo {
    /**
     * Both references start null, so a holder built with the default constructor has neither block
     * until its setter runs.
     */
    private Videolost videolost;
    private Videoshelter videoshelter;
    public Videolost getVideolost() { return videolost; }
    public void setVideolost(Videolost videolost) { this.videolost = videolost; }
    public Videoshelter getVideoshelter() { return videoshelter; }
    public void setVideoshelter(Videoshelter videoshelter) { this.videoshelter = videoshelter; }
    public static class Videolost {
        private boolean enabled;
        public Videolost() {}
        public Videolost(boolean enabled) { this.enabled = enabled; }
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
    }
    public static class Videoshelter {
        private boolean enabled;
        private int sensitivity;
        public Videoshelter() {}
        /**
         * Argument order is enabled then sensitivity; the no-arg form leaves sensitivity at 0.
         */
        public Videoshelter(boolean enabled, int sensitivity) { this.enabled = enabled; this.sensitivity = sensitivity; }
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public int getSensitivity() { return sensitivity; }
        public void setSensitivity(int sensitivity) { this.sensitivity = sensitivity; }
    }
}
