/*
 * Shows the storms screen in Compose. onCreate builds a StormViewModelFactory from the XWeather
 * API service and the Aeris client id and secret read from FirebaseConfigManager. It gets a
 * StormsViewModel scoped to this activity and hands it to StormsScreen inside the app theme and a
 * full-size Scaffold.
 */
package com.privivia.weather.home.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.network.ApiClient
import com.privivia.weather.home.screens.storms.StormsScreen
import com.privivia.weather.home.viewmodels.StormsViewModel

class StormsActivity : AppCompatActivity() {
    private lateinit var viewModelFactory: StormViewModelFactory
    lateinit var viewmodel: StormsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = StormViewModelFactory(
            ApiClient.apiServiceXWeather,
            FirebaseConfigManager.getAerisApiClientId(),
            FirebaseConfigManager.getAerisApiClientSecret()
        )
        // ViewModelProvider keyed to this activity returns the existing StormsViewModel after a
        // configuration change, so the factory only builds a new one on first creation.
        viewmodel = ViewModelProvider(this, viewModelFactory).get(StormsViewModel::class.java)
        enableEdgeToEdge()
        setContent {
            ComposeTheme {
                // Edge-to-edge is enabled just above, so innerPadding is passed on for
                // StormsScreen to keep its content clear of the system bars.
                Scaffold(modifier = Modifier.Companion.fillMaxSize()) { innerPadding ->
                    StormsScreen(viewmodel, innerPadding)
                }
            }
        }
    }
}
