// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the map-layer service with the keys it was given; no network, so no layers are active and the
// permissions are the defaults.
package com.lannebex.aeris.tiles;

import com.lannebex.aeris.model.AerisPermissions;

import java.util.ArrayList;

public class AerisAmp {
    private final String clientId;
    private final String clientSecret;
    private final ArrayList<AerisAmpLayer> activeMapLayers = new ArrayList<>();

    public AerisAmp(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public ArrayList<AerisAmpLayer> getActiveMapLayers() {
        return activeMapLayers;
    }

    public AerisPermissions getPermissions(boolean refresh) {
        return AerisPermissions.getDefaults();
    }
}
