/*
 * Data holder of four public lists; zipcodes hold integers, the others strings.
 */
package com.lannebex.aeris.model;

import java.util.List;

public class AdvisoryIncludes {

    public List<String> counties;

    public List<String> fips;

    public List<String> wxzones;

    public List<Integer> zipcodes;

}
