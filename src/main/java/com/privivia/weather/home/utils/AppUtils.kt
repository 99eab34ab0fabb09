package com.privivia.weather.home.utils

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * ISO country code of the device (upper case): the SIM's, else the network's, else the locale's.
 */
fun getCountry(context: Context): String {
    // The service may be missing, for example on devices without telephony. The chain then falls
    // back to the locale.
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val country = telephonyManager?.simCountryIso?.takeIf { it.isNotEmpty() }
        ?: telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }
        ?: Locale.getDefault().country
    // The locale's country can be empty, in which case an empty string is returned.
    return country.uppercase(Locale.US)
}
