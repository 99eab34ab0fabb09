/*
 * Builds StormsViewModel for a ViewModelProvider, passing along the API client and the Aeris id
 * and secret given to this factory.
 */
package com.privivia.weather.home.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privivia.weather.home.network.WeatherApiInterface
import com.privivia.weather.home.viewmodels.StormsViewModel

class StormViewModelFactory(
    private val apiClient: WeatherApiInterface,
    private val aerisApiClientId: String,
    private val aerisApiClientSecret: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; any other class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(StormsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StormsViewModel(apiClient, aerisApiClientId, aerisApiClientSecret) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
