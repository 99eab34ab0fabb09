// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// a place's name and state.
package com.lannebex.aeris.model;

public class Place {
    public String name;
    public String state;
}
