/*
 * Hosts the weather alerts screens in Compose: a list destination and a details destination inside
 * one NavHost. The chosen alert travels between them through the view model's selectedAlert, not a
 * route argument, so the list sets it before navigating and the details destination reads it back.
 * Leaving the activity always finishes it, and it also opens MainAppWeatherActivity only when it
 * was launched with the FROM_MINUS_ONE extra set to true. The companion launcher either starts
 * this activity directly or routes it through LoadingActivity with an ad screen.
 */
package com.privivia.weather.home.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.darkBlackTransparent
import com.privivia.weather.home.screens.alerts.AlertDetails
import com.privivia.weather.home.screens.alerts.WeatherAlerts
import com.privivia.weather.home.viewmodels.AlertsViewModel
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.LoadingActivity

class AlertsActivity : AppCompatActivity() {
    private val viewModel: AlertsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The view model is made here, outside a composition: the state it makes inside one (whose
        // snapshot applies later) loses the answer that the network thread writes into it first.
        val alertsState = viewModel.alertsState
        setContent {
            val navController = rememberNavController()

            // Back Button Logic
            BackHandler(enabled = true) {
                // navigateUp returns false on the start destination "alerts", so back from the
                // list leaves through startMainAppWeatherActivity instead of the default back
                // behaviour.
                if (!navController.navigateUp()) {
                    startMainAppWeatherActivity()  // Close activity if no history
                }
            }

            ComposeTheme(surfaceColor = darkBlackTransparent) {
                NavHost(navController = navController, startDestination = "alerts") {
                    composable("alerts") {
                        // read in the destination: a value read outside NavHost stays the one its
                        // first graph captured (the loading state)
                        WeatherAlerts(
                            alertsState.value,
                            {
                                // Stored before navigate so the details destination already finds
                                // it on its first composition.
                                viewModel.selectedAlert = it
                                navController.navigate("alert/details")
                            },
                            { startMainAppWeatherActivity() }
                        )
                    }

                    composable("alert/details") {
                        // When no alert is held, the destination pops itself rather than drawing
                        // an empty details screen.
                        viewModel.selectedAlert?.let {
                            AlertDetails(it) {
                                // Cleared before going up, so a later visit to details with no new
                                // selection pops straight back.
                                viewModel.selectedAlert = null
                                navController.navigateUp()
                            }
                        } ?: navController.navigateUp()
                    }
                }
            }
        }

    }

    private fun startMainAppWeatherActivity() {
        this@AlertsActivity.finish()
        // Missing extras or a missing key give null, which is not true, so the activity then only
        // finishes; for example, a direct launch with fromMinusOne = false opens nothing else.
        if (intent.extras?.getBoolean(FROM_MINUS_ONE) == true) {
            startActivity(Intent(this@AlertsActivity, MainAppWeatherActivity::class.java))
        }
    }

    companion object {
        private const val FROM_MINUS_ONE = "FROM_MINUS_ONE"
        fun startActivity(
            context: Context,
            fromMinusOne: Boolean,
            showInterstitial: Boolean
        ) {
            // Either way the flag is stored under the same FROM_MINUS_ONE key that
            // startMainAppWeatherActivity reads. With an interstitial it goes in a Bundle handed
            // to LoadingActivity with this class as the target; otherwise it goes straight into
            // the Intent extras.
            if (showInterstitial) {
                val bundle = Bundle().apply {
                    putBoolean(FROM_MINUS_ONE, fromMinusOne)
                }
                LoadingActivity.startActivity(
                    context,
                    bundle,
                    AlertsActivity::class.java,
                    false,
                    AdScreen.WeatherAlerts
                )
            } else {
                val intent = Intent(context, AlertsActivity::class.java)
                intent.putExtra(FROM_MINUS_ONE, fromMinusOne)
                context.startActivity(intent)
            }
        }
    }
}
