/*
 * Holds two stored composable lambdas that together draw a filled 48 dp circle in marinerBlue.
 * PulsatingImage hands the second one to Pulsating.
 */
package com.privivia.weather.home.fragments.guide.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.ui.theme.marinerBlue

object ComposableSingletonsPulsatingImageKt {
    /**
     * Draws nothing; it only fills the circle Surface's content slot.
     */
    internal var lambda_1 /* RuntimeSingletonLambda[1, Composer, Int] : Function2[Composer, Int, Unit] */ = @Composable {
    }
    internal var lambda_2 /* RuntimeSingletonLambda[2, Composer, Int] : Function2[Composer, Int, Unit] */ = @Composable {
        Surface(modifier=Modifier.size(48.dp), shape=CircleShape, color=marinerBlue, content=lambda_1)
    }
}
