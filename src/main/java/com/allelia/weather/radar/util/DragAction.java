package com.allelia.weather.radar.util;

/**
 * Where a dragged item comes from.
 */
public class DragAction {
    public enum Action {
        DESKTOP,
        DOCK,
        DRAWER
    }
}
