// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// a Gson model of AerisDataJSON whose members nobody reads.
package com.lannebex.aeris.model;

public class GeoPolygon {
}
