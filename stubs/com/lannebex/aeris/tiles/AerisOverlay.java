// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// a data overlay with a display name.
package com.lannebex.aeris.tiles;

public interface AerisOverlay {
    String getName();
}
