/*
 * Hosts the onboarding guide as a Compose screen inside a fragment and relays its events to a
 * callback. onCreateView builds a ComposeView that renders GuideView in a themed surface,
 * forwarding dismissal and each page change, as a GuideViewType, to the listener.
 */
package com.privivia.weather.home.fragments.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.darkBlackTransparent
import com.privivia.weather.home.fragments.guide.components.GuideView
import com.allelia.weather.radar.fragment.OnGuidedFragmentCallback

/**
 * The listener is fixed at construction, and a fragment re-created by the system goes through the
 * no-argument constructor, so its events are then dropped.
 */
class NewGuideFragment(
    val listener: OnGuidedFragmentCallback
) : Fragment() {

    // Falls back to a listener that ignores all events
    constructor() : this(object : OnGuidedFragmentCallback {
        override fun onOnboardingDismiss() {}

        override fun onOnboardingPageChanged(it: GuideViewType) {}
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws when the fragment is not attached, so this view is only built
        // while attached.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme(surfaceColor = darkBlackTransparent) {
                    Surface {
                        GuideView(
                            onDismissCallback = {
                                listener.onOnboardingDismiss()
                            },
                            onPageChanged = {
                                listener.onOnboardingPageChanged(it)
                            }
                        )
                    }
                }
            }
        }
    }
}
