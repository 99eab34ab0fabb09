// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// told of the layers and permissions the task found.
package com.lannebex.aeris.tiles;

import com.lannebex.aeris.model.AerisPermissions;

import java.util.ArrayList;

public interface AerisAmpOnGetLayersTaskCompleted {
    void onAerisAmpGetLayersTaskCompleted(ArrayList<AerisAmpLayer> layers, AerisPermissions permissions);
}
