// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// whether one endpoint is allowed.
package com.lannebex.aeris.model;

public class Permission {
    public boolean allow;

    public Permission(boolean allow) {
        this.allow = allow;
    }
}
