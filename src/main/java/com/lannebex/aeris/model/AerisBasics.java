/*
 * Carries a reply's success flag and error, which fromJSON fills in place on an existing instance.
 */
package com.lannebex.aeris.model;

import com.google.gson.Gson;

public class AerisBasics {

    public boolean success;

    public AerisError error;

    /**
     * Gson parses the string into a temporary instance, and its two fields are copied onto this
     * one; a null string leaves both fields as they were.
     */
    public void fromJSON(String jsonDataString) {
        AerisBasics basics = null;
        if (jsonDataString != null) {
            Gson gson = new Gson();
            basics = gson.fromJson(jsonDataString, AerisBasics.class);
            this.error = basics.error;
            this.success = basics.success;
        }
    }

    public boolean isSuccessful() {
        return success;
    }

    public AerisError getError() {
        return error;
    }

}
