package com.privivia.weather.home.screens

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.models.aeris.MoonItem
import com.privivia.weather.home.models.storms.StormsResponse
import com.privivia.weather.home.network.WeatherApiInterface
import com.privivia.weather.home.screens.currentoutlook.MoonScreen
import com.privivia.weather.home.screens.storms.StormsScreen
import com.privivia.weather.home.viewmodels.StormsViewModel
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.TimeZone

/** The storms list shows each storm's name, category and basin; the moon screen shows rise, set, age and illumination. */
@RunWith(RobolectricTestRunner::class)
class StormsAndMoonScreensTest {
    @get:Rule val rule = createComposeRule()

    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()
    @Before fun utc() { TimeZone.setDefault(TimeZone.getTimeZone("UTC")); Locale.setDefault(Locale.US) }
    @After fun restore() { TimeZone.setDefault(zone); Locale.setDefault(locale) }

    // Only getStorms is answered; the storm is a category 3 (120 mph) Atlantic storm.
    private val storms = Gson().fromJson(
        """{"success":true,"response":[{"id":"al052024","profile":{"name":"FIVE","basinOrigin":"AL",""" +
            """"windSpeed":{"maxMPH":120}},"position":{"loc":{"lat":25.0,"long":-70.0},"details":{"stormName":"Ernesto"}}}]}""",
        StormsResponse::class.java
    )
    private val api = Proxy.newProxyInstance(
        WeatherApiInterface::class.java.classLoader, arrayOf(WeatherApiInterface::class.java)
    ) { _, method, _ -> if (method.name == "getStorms") storms else throw UnsupportedOperationException(method.name) } as WeatherApiInterface

    @Test fun theStormsListShowsEachStormWithItsCategoryAndBasin() {
        rule.setContent { ComposeTheme { StormsScreen(StormsViewModel(api, "id", "secret")) } }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ernesto").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Category 3").assertExists()
        rule.onNodeWithText("Atlantic").assertExists()
    }

    @Test fun aFailedStormsRequestShowsAnErrorInsteadOfTheSpinner() {
        val down = Proxy.newProxyInstance(WeatherApiInterface::class.java.classLoader, arrayOf(WeatherApiInterface::class.java)) { _, _, _ ->
            throw java.io.IOException("offline")
        } as WeatherApiInterface
        rule.setContent { ComposeTheme { StormsScreen(StormsViewModel(down, "id", "secret")) } }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Something went wrong. Please try again.").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun theMoonScreenShowsRiseSetAgeAndIllumination() {
        val moon = Gson().fromJson(
            """{"rise":1718258400,"set":1718301600,"phase":{"name":"waxing gibbous","age":12,"illum":87}}""",
            MoonItem::class.java
        )
        rule.setContent { ComposeTheme { MoonScreen(moon, NativeAdIds.PrimarySmall, AdScreen.Moon) } }
        rule.onNodeWithText("06:00 AM").assertExists()
        rule.onNodeWithText("06:00 PM").assertExists()
        rule.onNodeWithText("12.0 Days").assertExists()
        rule.onNodeWithText("87.0 %").assertExists()
    }
}
