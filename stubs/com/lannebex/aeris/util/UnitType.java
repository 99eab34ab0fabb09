// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the unit system in use (imperial unless set).
package com.lannebex.aeris.util;

public enum UnitType {
    IMPERIAL, METRIC;

    public static UnitType current = IMPERIAL;

    public boolean isMetric() {
        return this == METRIC;
    }
}
