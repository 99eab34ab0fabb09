/*
 * Code and description strings describing why a response failed.
 */
package com.lannebex.aeris.model;

public class AerisError {

    public String code;

    public String description;

}
