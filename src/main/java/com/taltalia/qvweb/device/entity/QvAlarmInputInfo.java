/*
 * Holds one alarm input record: a numeric id plus an optional nested Alarmin block with an enabled
 * flag, a type string and a name.
 */
package com.taltalia.qvweb.device.entity;

public class QvAlarmInputInfo {
    private int id;
    /**
     * Null until setAlarmin is called, so a caller reading getAlarmin().isEnabled() must check for
     * null first.
     */
    private Alarmin alarmin;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public Alarmin getAlarmin() { return alarmin; }
    public void setAlarmin(Alarmin alarmin) { this.alarmin = alarmin; }
    public static class Alarmin {
        private boolean enabled;
        private String type;
        private String name;
        public Alarmin() {}
        /**
         * Sets all three fields at once; the no-arg constructor leaves enabled false and both
         * strings null.
         */
        public Alarmin(boolean enabled, String type, String name) { this.enabled = enabled; this.type = type; this.name = name; }
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
