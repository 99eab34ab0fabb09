// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the point-data overlays, by display name.
package com.lannebex.aeris.tiles;

public enum AerisPointData implements AerisOverlay {
    NONE("None"),
    LIGHTNING_STRIKES("Lightning Strikes"),
    EARTHQUAKES("Earthquakes"),
    FIRE("Fires"),
    STORM_CELLS("Storm Cells"),
    STORM_REPORTS("Storm Reports"),
    RIVERS("Rivers"),
    TROPICAL_CYCLONES("Tropical Cyclones"),
    TROPICAL_CYCLONES_ARCHIVE("Tropical Cyclones Archive"),
    AIR_QUALITY("Air Quality");

    private final String name;

    AerisPointData(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The overlay of that display name, or NONE. */
    public static AerisPointData getPointDataFromName(String name) {
        for (AerisPointData data : values()) if (data.name.equals(name)) return data;
        return NONE;
    }
}
