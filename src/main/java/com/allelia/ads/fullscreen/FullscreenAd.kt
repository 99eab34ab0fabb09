/*
 * Defines the public contract for a fullscreen ad. Loading reports its outcome as a Boolean flow.
 * Showing needs an Activity and emits ShowEvent values for reward, click, success, failure and
 * hiding. Destroy releases the ad.
 */
package com.allelia.ads.fullscreen

import android.app.Activity
import com.allelia.ads.NovoAd
import kotlinx.coroutines.flow.Flow

public interface FullscreenAd {

  public val novoAd: NovoAd


  public val isLoaded: Boolean

  public fun show(activity: Activity): Flow<ShowEvent>

    public fun load(): Flow<Boolean>

  public fun destroy()

  public sealed class ShowEvent {
    public data object Rewarded : ShowEvent()

    public data class Clicked(val networkName: String?) : ShowEvent()
      public data class Success(val networkName: String?) : ShowEvent()

    public data class Failed(val error: Throwable) : ShowEvent()

    public data object Hidden : ShowEvent()
  }

    /**
     * Carries only a text reason, while ShowEvent.Failed wraps a Throwable.
     */
    public data class Error(
        val reason: String
    )

}
