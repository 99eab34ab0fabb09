// Stand-in for Unity LevelPlay mediation (com.unity3d.ads-mediation), which no registry here serves (plain, no network):
// the configuration a successful init hands over (empty).
package com.unity3d.mediation;

public class LevelPlayConfiguration {
}
