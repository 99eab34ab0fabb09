// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk), which no registry here serves (plain, no network):
// the network of an ad is the stand-in itself.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    public String getAdNetwork() {
        return "StandIn";
    }
}
