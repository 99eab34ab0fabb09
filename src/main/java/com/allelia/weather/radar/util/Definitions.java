package com.allelia.weather.radar.util;

public class Definitions {

    // Where a launcher item is stored: on a desktop page or in the dock
    public enum ItemPosition {
        Desktop,
        Dock
    }
}
