// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no registry here serves (plain, no network):
// the conversion listener init takes (the stand-in has no conversion data to give).
package com.appsflyer;

/**
 * Empty, unlike AppsFlyer's interface, which declares conversion callbacks.
 */
public interface AppsFlyerConversionListener {
}
