/*
 * Draws the icon from a drawable resource at 48 dp over a same-sized marinerBlue circle that is
 * given to Pulsating. Both sit at the top start of one Box, so the icon lines up with the circle.
 */
package com.privivia.weather.home.fragments.guide.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.fragments.Pulsating
import com.allelia.weather.radar.R

@Composable
fun PulsatingImage(@DrawableRes icon: Int, modifier: Modifier = Modifier) {
    Box(modifier=modifier, contentAlignment=Alignment.TopStart) {
        // Drawn first, so the Image below paints on top of it.
        Pulsating(content=ComposableSingletonsPulsatingImageKt.lambda_2)
        Image(painter=painterResource(id=icon), contentDescription=null, modifier=Modifier.size(48.dp))
    }
}

@Composable
fun PulsatingImagePreview() {
    PulsatingImage(icon=R.drawable.ic_onboarding_swipe_up)
}
