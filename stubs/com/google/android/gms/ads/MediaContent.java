// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// the media of a native ad (stand-in ads have none).
package com.google.android.gms.ads;

public interface MediaContent {
}
