/*
 * Turns epoch-second timestamps into 12-hour "hh:mm a" strings and picks a month name out of a
 * date string. Each time method multiplies seconds by 1000 for milliseconds. It then formats with
 * a new SimpleDateFormat in the default locale and time zone.
 */
package com.privivia.weather.home.utils

import java.text.SimpleDateFormat
import java.util.Locale

object SunUtils {
    fun getAMPM(time: Long): String {
        val temptime = time * 1000
        val df = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return df.format(temptime)
    }

    // Ten minutes (600 s) before the given epoch-seconds time
    fun getFirstLight(time: Long): String {
        var temptime: Long = time
        // The shift happens in seconds, before conversion. For example, 1700000000 becomes
        // 1699999400, then 1699999400000 ms.
        temptime -= 600
        temptime *= 1000
        val df = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return df.format(temptime)
    }

    // Ten minutes (600 s) after the given epoch-seconds time
    fun getLastLight(time: Long): String {
        var temptime: Long = time
        temptime = temptime + 600
        temptime *= 1000
        val df = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return df.format(temptime)
    }

    fun getMonth(date: String): String {
        // Two-digit month taken from the date string
        val month: String = date.drop(5).dropLast(18)

        return when(month){
            "01"-> "January"
            "02" -> "February"
            "03" -> "March"
            "04" -> "April"
            "05" -> "May"
            "06" -> "June"
            "07" -> "July"
            "08" -> "August"
            "09" -> "September"
            "10" -> "October"
            "11" -> "November"
            "12" -> "December"
            else -> {""}
        }
    }

}
