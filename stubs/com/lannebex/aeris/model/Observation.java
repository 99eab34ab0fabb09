// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// an observation's time.
package com.lannebex.aeris.model;

public class Observation {
    public String dateTimeISO;
}
