/*
 * Wraps content in a box that repeatedly grows and fades, driven by one infinite transition. Both
 * the scale and alpha animations use the same 1000 ms tween after a 400 ms delay in restart mode,
 * so they stay in step. Each cycle holds at scale 1 and alpha 0.85, moves to scale pulseFraction
 * and alpha 0, then jumps back.
 */
package com.privivia.weather.home.fragments

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale

@Composable
fun Pulsating(
    pulseFraction: Float = 1.85f,
    content : @Composable () -> Unit
){
    val infiniteTransition = rememberInfiniteTransition(label = "")
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = pulseFraction,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = 400
            ),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.85f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 400),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )
    // Alpha is clamped to 0..1 before use. With the default 1.85, the content ends each cycle 85%
    // larger.
    Box(
        modifier = Modifier
            .scale(scale)
            .alpha(alpha.coerceIn(0f, 1f)),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
