// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// the entitlements a test has granted, all active; none otherwise.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntitlementInfos {
    private final Map<String, EntitlementInfo> all = new LinkedHashMap<>();

    EntitlementInfos(Iterable<String> activeIds) {
        for (String id : activeIds) all.put(id, new EntitlementInfo(id, true));
    }

    public Map<String, EntitlementInfo> getAll() {
        return Collections.unmodifiableMap(all);
    }

    public Map<String, EntitlementInfo> getActive() {
        Map<String, EntitlementInfo> active = new LinkedHashMap<>();
        for (EntitlementInfo info : all.values()) if (info.isActive()) active.put(info.getIdentifier(), info);
        return active;
    }
}
