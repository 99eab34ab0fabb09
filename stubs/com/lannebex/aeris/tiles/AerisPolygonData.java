// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the polygon overlays, by display name.
package com.lannebex.aeris.tiles;

public enum AerisPolygonData implements AerisOverlay {
    NONE("None"),
    ADVISORIES("Advisories"),
    CONVECTIVE_OUTLOOK("Convective Outlook");

    private final String name;

    AerisPolygonData(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The overlay of that display name, or NONE. */
    public static AerisPolygonData getPolygonDataFromName(String name) {
        for (AerisPolygonData data : values()) if (data.name.equals(name)) return data;
        return NONE;
    }
}
