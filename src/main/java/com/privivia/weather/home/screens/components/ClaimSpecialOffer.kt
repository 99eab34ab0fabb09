/*
 * Draws a tappable promotional banner and puts it into a View-based ComposeView.
 * applyClaimSpecialOffer reads the offer flag, URL and text from FirebaseConfigManager. It hides
 * the host view when the offer is off or has no URL. Otherwise it composes ClaimSpecialOffer,
 * whose click reports the tap and opens the URL in a browser custom tab. The banner lays a small
 * "sponsored" label over its top-right corner.
 */
package com.privivia.weather.home.screens.components

import android.app.Activity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.utils.BrowserUtils
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R
import com.allelia.weather.wallpapers.presentation.screens.common.tdp
import java.util.Locale

/**
 * The Box stacks the label over the Row. clickable comes before paint and padding, so the whole
 * painted area, padding included, takes taps.
 */
@Composable
fun ClaimSpecialOffer(text: String, onClick: () -> Unit){
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick
                )
                .paint(painter = painterResource(R.drawable.bg_claim_special_offer))
                .padding(start = 36.dp, end = 16.dp, top = 22.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = text,
                fontWeight = FontWeight.W700,
                fontSize = 20.sp,
                color = Color(0xFF01244D)
            )
        }
        // Only the first character of the string resource is capitalized, and Locale.ROOT keeps
        // the result the same on any device locale, so "sponsored" becomes "Sponsored".
        Text(
            text = stringResource(R.string.sponsored).replaceFirstChar { it.uppercase(Locale.ROOT) },
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(top = 5.dp, end = 1.dp),
            color = Color.White,
            fontSize = 10.tdp
        )
    }
}

fun applyClaimSpecialOffer(
    activity: Activity,
    composeView: ComposeView
) {
    val showPathOffer = FirebaseConfigManager.showPathOffer
    val pathOfferUrl = FirebaseConfigManager.pathOfferUrl

    // A blank URL counts as disabled too, since a click would have nothing to open. GONE also
    // removes the view from layout instead of leaving an empty gap.
    if (!showPathOffer || pathOfferUrl.isBlank()) {
        composeView.visibility = View.GONE
        return
    }
    // The text is read only after the checks pass and is captured once, so later config changes do
    // not reach a banner that is already composed.
    val pathOfferText = FirebaseConfigManager.pathOfferText

    // The composition is disposed when the view tree's lifecycle owner is destroyed, which ties
    // the banner to the host screen's lifecycle.
    composeView.setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )

    composeView.setContent {
        ClaimSpecialOffer(pathOfferText) {
            // The tap is reported before the custom tab is launched.
            AppObject.get().firebaseAnalyticsManager.onPathOfferClick()
            BrowserUtils.launchUrlCustomTabs(activity, pathOfferUrl)
        }
    }
}

/**
 * Renders the banner on a dark gray backdrop in both light and dark themes, with a click that does
 * nothing.
 */
@PreviewLightDark
@Composable
private fun ClaimSpecialOfferPreview() {
    Box(modifier = Modifier
        .background(Color.DarkGray)
        .padding(10.dp)) {
        ClaimSpecialOffer("Claim special offer"){ }
    }
}
