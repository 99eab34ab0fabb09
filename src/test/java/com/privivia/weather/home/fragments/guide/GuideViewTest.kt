package com.privivia.weather.home.fragments.guide

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import com.privivia.weather.home.fragments.guide.components.GuideView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first-run guide's three steps advance on taps and a tap on the last one dismisses it. */
@RunWith(RobolectricTestRunner::class)
class GuideViewTest {
    @get:Rule val rule = createComposeRule()

    @Test fun theThreeStepsAdvanceAndTheLastTapDismisses() {
        val pages = mutableListOf<GuideViewType>()
        var dismissed = 0
        rule.setContent { GuideView(onDismissCallback = { dismissed++ }, onPageChanged = { pages.add(it) }) }

        rule.onNodeWithText("App drawer").assertExists()
        rule.onRoot().performClick()
        rule.onNodeWithText("Settings and widgets").assertExists()
        rule.onRoot().performClick()
        rule.onNodeWithText("Weather forecasts").assertExists()
        rule.onRoot().performClick()
        rule.waitForIdle()

        assertEquals(listOf(GuideViewType.FirstStep, GuideViewType.SecondStep, GuideViewType.ThirdStep), pages)
        assertEquals(1, dismissed)
    }
}
