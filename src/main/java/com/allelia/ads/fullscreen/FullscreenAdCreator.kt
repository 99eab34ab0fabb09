/*
 * Contract for a factory that builds one mediated fullscreen ad per call.
 */
package com.allelia.ads.fullscreen

import com.allelia.ads.adapter.MediatedFullscreenAd

internal interface FullscreenAdCreator {

  public fun createMediatedAd(): MediatedFullscreenAd
}
