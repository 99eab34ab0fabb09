/*
 * Embeds one of two view-binding XML layouts in Compose as a full-width block with a chosen top
 * padding. The largeAd flag picks the large or small layout.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.allelia.weather.radar.databinding.EmptyAdViewBinding
import com.allelia.weather.radar.databinding.EmptyAdViewLargeBinding

@Composable
fun EmptyAdView(
    topPadding: Dp = 16.dp,
    largeAd: Boolean = false,
) {
    val localModifier = Modifier.fillMaxWidth().padding(top = topPadding)

    // The factory runs only when the view is first created and there is no update block, so a
    // later change of largeAd keeps the layout that was inflated first.
    AndroidView(
        modifier = localModifier,
        factory = { context ->
            val inflater = LayoutInflater.from(context)
            if (largeAd) {
                // Inflated with no parent; AndroidView attaches the returned root view itself.
                val binding = EmptyAdViewLargeBinding.inflate(inflater)
                binding.root
            } else {
                val binding = EmptyAdViewBinding.inflate(inflater)
                binding.root
            }
        }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun EmptyAdViewPreview() {
    // Shows the small layout with the default 16dp top padding.
    EmptyAdView()
}
