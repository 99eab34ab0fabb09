// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// keeps the keys initWithKeys gets and hands them back.
package com.lannebex.aeris.communication;

import android.content.Context;

public class AerisEngine {
    private static AerisEngine instance;
    private final String clientId;
    private final String clientSecret;

    private AerisEngine(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public static synchronized void initWithKeys(String clientId, String clientSecret, Context context) {
        instance = new AerisEngine(clientId, clientSecret);
    }

    public static synchronized AerisEngine getInstance() {
        return instance;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
