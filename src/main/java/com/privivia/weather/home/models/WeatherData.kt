/*
 * Holds one weather reading (temperatures, dewpoint, wind, pressure, visibility, UV index and
 * precipitation) that can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel are a matched pair that write and read the fields by position, in
 * the same order. Android uses the CREATOR companion to rebuild instances from a Parcel.
 */
package com.privivia.weather.home.models

import android.os.Parcel
import android.os.Parcelable

data class WeatherData(
    val timestamp: Long,
    val dateTimeISO: String,
    val humidity: Int,
    val dewpointF: Float,
    val dewpointC: Float,
    val avgTempF: Float,
    val avgTempC: Float,
    val windDir: String,
    val windSpeedMPH: Int,
    val windGustMPH: Float,
    val windDirDEG: Float,
    val pressureIN: Float,
    val visibilityMI: Float,
    val uvi: Int,
    val precip: String
) : Parcelable {
    /**
     * The read order must mirror writeToParcel exactly, since a Parcel stores no field names and
     * swapping two reads of the same type would silently mix values. Each !! throws if a null
     * string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeString(dateTimeISO)
        parcel.writeInt(humidity)
        parcel.writeFloat(dewpointF)
        parcel.writeFloat(dewpointC)
        parcel.writeFloat(avgTempF)
        parcel.writeFloat(avgTempC)
        parcel.writeString(windDir)
        parcel.writeInt(windSpeedMPH)
        parcel.writeFloat(windGustMPH)
        parcel.writeFloat(windDirDEG)
        parcel.writeFloat(pressureIN)
        parcel.writeFloat(visibilityMI)
        parcel.writeInt(uvi)
        parcel.writeString(precip)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that it compiles to the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<WeatherData> {
        override fun createFromParcel(parcel: Parcel): WeatherData {
            return WeatherData(parcel)
        }

        /**
         * Returns an all-null array of the requested size, which Parcel fills when reading arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<WeatherData?> {
            return arrayOfNulls(size)
        }
    }
}
