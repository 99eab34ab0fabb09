// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the interactive map permissions.
package com.lannebex.aeris.model;

public class InteractivePermission {
    public boolean allow;
    public boolean advisories;
    public boolean currents;
    public boolean nexrad;
    public boolean radar;
    public boolean satellite;
}
