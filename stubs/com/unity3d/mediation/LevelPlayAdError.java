// Stand-in for Unity LevelPlay mediation (com.unity3d.ads-mediation), which no registry here serves (plain, no network):
// a load or display error with its message.
package com.unity3d.mediation;

public class LevelPlayAdError {
    private final String errorMessage;

    public LevelPlayAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
