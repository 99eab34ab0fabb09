/*
 * Fetches the storm list on demand and exposes it, a loading flag and an error flag as LiveData.
 * Each requestStorms call starts a coroutine that sets loading, runs the request on the IO
 * dispatcher with up to three attempts, and clears loading in a finally block whether it succeeds
 * or fails.
 */
package com.privivia.weather.home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivia.weather.home.models.storms.StormResponseItem
import com.privivia.weather.home.network.WeatherApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StormsViewModel(private val apiClient: WeatherApiInterface, private val aerisApiClientId: String, private val aerisApiClientSecret: String) : ViewModel() {

    private val _storms = MutableLiveData<List<com.privivia.weather.home.models.storms.StormResponseItem>>()
    private val _error = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()

    val storms: LiveData<List<com.privivia.weather.home.models.storms.StormResponseItem>>
        get() = _storms
    val error: LiveData<Boolean>
        get() = _error
    val loading: LiveData<Boolean>
        get() = _loading

    fun requestStorms() {
        viewModelScope.launch {
            _loading.value = true
            try {
                // With times set to 3, the block runs at most three times, waiting 1000 ms and
                // then 1618 ms between attempts. Only an IOException triggers a retry; any other
                // exception, or a failure on the last attempt, propagates to the catch below.
                _storms.value = retryIO(3, 1000, 5000, factor = 1.618) {
                    request()
                }
            } catch (e: Throwable) {
                _error.value = true
            } finally {
                _loading.value = false
            }
        }
    }

    private suspend fun request(): List<StormResponseItem> = withContext(Dispatchers.IO) {
        apiClient.getStorms("", "json", "4000miles", aerisApiClientId, aerisApiClientSecret).response
    }
}
