/*
 * Holds a nameplate filter's enabled flag and its list of filter strings; the list stays null
 * until setFilterList is called.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvGetNameplateFilterInfo {
    private boolean enabled;
    private List<String> filterList;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public List<String> getFilterList() { return filterList; }
    public void setFilterList(List<String> filterList) { this.filterList = filterList; }
}
