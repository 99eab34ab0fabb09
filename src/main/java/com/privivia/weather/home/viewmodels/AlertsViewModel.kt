/*
 * Loads weather alerts once, as soon as the view model is built, through an asynchronous Retrofit
 * call, and publishes the result as a Compose State. A successful body is grouped into a sorted
 * map keyed by a word taken from each alert's sender name. For an HTTP error, the error body is
 * parsed for its detail text, and transport failures map to a string resource. Each update copies
 * the previous state, so fields it does not touch keep their values.
 */
package com.privivia.weather.home.viewmodels

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.privivia.weather.home.models.alerts.AlertsErrorResponse
import com.privivia.weather.home.models.alerts.AlertsResponse
import com.privivia.weather.home.models.alerts.Feature
import com.privivia.weather.home.network.ApiClient
import com.privivia.weather.home.utils.UiText
import com.google.gson.Gson
import com.allelia.weather.radar.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.TreeMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * View model for weather alerts.
 */
class AlertsViewModel : ViewModel() {

    /**
     * Loading starts as true, so observers see a loading state until a callback publishes a
     * result.
     */
    data class AlertsState(
        val loading: Boolean = true,
        val alertsMap: Map<String, List<Feature>> = emptyMap(),
        val error:UiText? = null
    )

    private val _alertsState = mutableStateOf(AlertsState())
    /**
     * This is a read-only view of the mutable state, and only the callbacks below write to it.
     */
    val alertsState: State<AlertsState> = _alertsState

    /**
     * This is a plain property outside the Compose state, so assigning it does not by itself
     * trigger recomposition.
     */
    var selectedAlert: Feature? = null

    init {
        getAlerts()
    }

    private fun getAlerts() {
        val listcall: Call<AlertsResponse> = ApiClient.alertsService.getAlerts()
        listcall.enqueue(object : Callback<AlertsResponse> {
            override fun onResponse(call: Call<AlertsResponse>, response: Response<AlertsResponse>) {
                if (response.isSuccessful) {
                    val weatherResponse: AlertsResponse? = response.body()
                    weatherResponse?.let {
                        it.features?.let { features ->
                            // Alerts are grouped by the last word of the sender name
                            val alertsMap: TreeMap<String, MutableList<Feature>> = TreeMap()
                            features.forEach {
                                // For example, "NWS  Boston " splits into ["NWS", "", "Boston",
                                // ""], which the trimming below cuts at index 2, giving the key
                                // "Boston".
                                var sender = it.properties.senderName.split(Regex(" "))
                                // Trailing empty tokens, as from trailing spaces, are dropped so
                                // the last element is a real word; an all-blank name leaves an
                                // empty list, and the raw sender name is used as the key instead.
                                sender = sender.slice(0..sender.indexOfLast { it.isNotEmpty() })
                                val senderKey = sender.lastOrNull() ?: it.properties.senderName
                                // When the key already exists, add returns a non-null Boolean, so
                                // run only creates a new list for a key seen for the first time.
                                alertsMap[senderKey]?.add(it) ?: run {
                                    alertsMap[senderKey] = arrayListOf(it)
                                }
                            }

                            // TreeMap keeps its keys in natural string order, so the groups reach
                            // the UI sorted alphabetically by key.
                            _alertsState.value = alertsState.value.copy(
                                loading = false,
                                alertsMap = alertsMap
                            )
                        }
                    }
                } else {
                    try {
                        // A missing body, malformed JSON or a failure while reading detail lands
                        // in the catch below and falls back to the generic error text.
                        val response = Gson().fromJson<AlertsErrorResponse>(response.errorBody()?.string(), AlertsErrorResponse::class.java)

                        _alertsState.value = alertsState.value.copy(
                            loading = false,
                            error = UiText.DynamicString(response.detail)
                        )


                    } catch (e: Exception) {
                        _alertsState.value = alertsState.value.copy(
                            loading = false,
                            error = UiText.StringResource(R.string.general_error)
                        )

                    }
                }
            }
            // Retrofit calls this for transport-level failures, where no HTTP response was
            // received.
            override fun onFailure(call: Call<AlertsResponse>, t: Throwable) {

                _alertsState.value = alertsState.value.copy(
                    loading = false,
                    error = UiText.StringResource(handleException(t))
                )
            }
        })
    }

    /**
     * Maps a failure to a string resource id: timeouts and unresolved hosts count as network
     * errors, and anything else as a general error.
     */
    fun handleException(e: Throwable) = when(e) {
        is SocketTimeoutException, is UnknownHostException -> R.string.network_error
        else -> {
            R.string.general_error
        }
    }
}
