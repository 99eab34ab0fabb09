// Stand-in for Unity LevelPlay mediation (com.unity3d.ads-mediation), which no registry here serves (plain, no network):
// the ad's unit and network; the network is the stand-in itself.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
    private final String adUnitId;

    public LevelPlayAdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Fixed here, while LevelPlay names the serving network.
     */
    public String getAdNetwork() {
        return "StandIn";
    }
}
