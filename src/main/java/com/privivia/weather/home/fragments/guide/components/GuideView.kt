/*
 * Shows a three-step full-screen onboarding overlay whose hint texts and icon depend on the
 * current step. GuideView keeps the step in remembered Compose state that starts at FirstStep. A
 * tap anywhere on the overlay moves the step forward, and the tap on ThirdStep hands control back
 * through onDismissCallback. The initial step and every later change are reported to the caller
 * through onPageChanged from a LaunchedEffect keyed on the step. Exactly one of the three step
 * blocks is drawn per composition, so their order inside the Box does not matter.
 */
package com.privivia.weather.home.fragments.guide.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.darkBlackTransparent
import com.privivia.weather.home.fragments.guide.GuideViewType
import com.allelia.weather.radar.R

/**
 * The caller owns dismissal: the step never leaves ThirdStep, so each further tap calls
 * onDismissCallback again until the caller removes this composable.
 */
@Composable
fun GuideView(onDismissCallback: () -> Unit, onPageChanged: (GuideViewType) -> Unit) {
    // This is plain remember rather than rememberSaveable, so the step resets to FirstStep
    // whenever GuideView leaves and re-enters composition, for example after the activity is
    // recreated.
    val guideViewStateEntity: MutableState<GuideViewType> = remember { mutableStateOf(GuideViewType.FirstStep) }
    // The effect restarts only when its key changes, so the caller sees FirstStep on first
    // composition, then SecondStep and ThirdStep once each; a dismissing tap changes no state and
    // produces no extra call.
    LaunchedEffect(guideViewStateEntity.value) { onPageChanged(guideViewStateEntity.value) }
    // Because the clickable Box fills the screen, a tap anywhere on it counts as advancing the
    // guide.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // Each tap advances to the next step; a tap on the last step dismisses the guide
                when (guideViewStateEntity.value) {
                    is GuideViewType.FirstStep -> guideViewStateEntity.value = GuideViewType.SecondStep
                    is GuideViewType.SecondStep -> guideViewStateEntity.value = GuideViewType.ThirdStep
                    is GuideViewType.ThirdStep -> onDismissCallback()
                }
            },
        contentAlignment = Alignment.TopStart
    ) {

        // The ThirdStep hint sits vertically centred along the start edge, 24 dp in, together with
        // the swipe-left icon.
        if (guideViewStateEntity.value is GuideViewType.ThirdStep) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.weather_forecasts),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )

                Text(
                    text = stringResource(R.string.swipe_right_for_current_conditions),
                    style = MaterialTheme.typography.titleMedium
                )

                PulsatingImage(
                    R.drawable.ic_onboarding_swipe_left,
                    modifier = Modifier.padding(start = 15.dp, top = 30.dp)
                )
            }
        }

        // The SecondStep hint is centred on the screen, with the double-tap icon below its texts.
        if (guideViewStateEntity.value is GuideViewType.SecondStep) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.settings_and_widgets),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )

                Text(
                    text = stringResource(R.string.long_press_for_more_options),
                    style = MaterialTheme.typography.titleMedium
                )

                PulsatingImage(
                    R.drawable.ic_onboarding_double_tap,
                    modifier = Modifier.padding(top = 30.dp)
                )
            }
        }


        // The FirstStep hint is anchored to the bottom centre, lifted 140 dp above the edge, with
        // the swipe-up icon.
        if (guideViewStateEntity.value is GuideViewType.FirstStep) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 140.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.app_drawer),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )

                Text(
                    text = stringResource(R.string.swipe_up_for_all_apps),
                    style = MaterialTheme.typography.titleMedium
                )

                PulsatingImage(
                    R.drawable.ic_onboarding_swipe_up,
                    modifier = Modifier.padding(top = 30.dp)
                )
            }
        }

    }
}

@Preview
@Composable
private fun GuideViewPreview() {
    // The preview passes no-op callbacks and uses darkBlackTransparent as the surface colour, so
    // in interactive mode taps step through to ThirdStep and further taps do nothing.
    ComposeTheme(surfaceColor = darkBlackTransparent, content = {
        GuideView(
            onDismissCallback = {},
            onPageChanged = {}
        )
    })
}
