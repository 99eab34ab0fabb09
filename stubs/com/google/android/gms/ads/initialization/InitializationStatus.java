// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// no adapters are reported.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, String> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
