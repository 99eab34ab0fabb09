// Stand-in for Unity LevelPlay mediation (com.unity3d.ads-mediation), which no registry here serves (plain, no network):
// an init error (the stand-in never reports one).
package com.unity3d.mediation;

public class LevelPlayInitError {
}
