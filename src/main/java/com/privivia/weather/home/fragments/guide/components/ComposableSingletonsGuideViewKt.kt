package com.privivia.weather.home.fragments.guide.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Holds composable lambdas that capture nothing, so the same instances are reused across
 * recompositions.
 */
object ComposableSingletonsGuideViewKt {
    internal var lambda_1 /* RuntimeSingletonLambda[1, Composer, Int] : Function2[Composer, Int, Unit] */ = @Composable {
        GuideView(onDismissCallback={  }, onPageChanged={  })
    }
    /**
     * Wraps GuideView with no-op callbacks in a Surface so it renders with theme colors, for
     * previews.
     */
    internal var lambda_2 /* RuntimeSingletonLambda[2, Composer, Int] : Function2[Composer, Int, Unit] */ = @Composable {
        Surface(content=lambda_1)
    }
}
