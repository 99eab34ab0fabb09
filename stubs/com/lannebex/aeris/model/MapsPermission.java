// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the maps permission: size and layer limits and composite options.
package com.lannebex.aeris.model;

public class MapsPermission extends Permission {
    public MaxSize maxSize = new MaxSize();
    public int maxLayers;
    public CompositeOptions compositeOptions;

    public MapsPermission(boolean allow) {
        super(allow);
    }

    public static class MaxSize {
        public int width;
        public int height;
    }

    public static class CompositeOptions {
        public Opacity opacity;
        public ImageFilters imageFilters;
        public Modifiers modifiers;
        public BlendModes blendModes;

        public static class Opacity {
            public boolean allow;
        }

        public static class ImageFilters {
            public boolean allow;
        }

        public static class Modifiers {
            public boolean allow;
        }

        public static class BlendModes {
            public boolean allow;
        }
    }
}
