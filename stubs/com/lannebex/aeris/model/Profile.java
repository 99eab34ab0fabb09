// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// a profile's time zone.
package com.lannebex.aeris.model;

public class Profile {
    public String tz;
}
