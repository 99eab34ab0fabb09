/*
 * One pollutant reading, with its value in two units plus its own index and category. It can be
 * passed in a Parcel or through Java serialization, and CREATOR rebuilds it from a Parcel through
 * the secondary constructor.
 */
package com.privivia.weather.home.enums

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PollutantItem(
    val type: PollutionType?,
    val name: String,
    val valuePPB: Float,
    val valueUGM3: Float,
    val aqi: Int,
    val category: String
) : Parcelable, Serializable {
    /**
     * Reads the fields in the same order writeToParcel writes them. A null type string stays null,
     * an unknown code becomes Other, and a null name or category throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?.let { PollutionType.fromValue(it) },
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type?.value)
        parcel.writeString(name)
        parcel.writeFloat(valuePPB)
        parcel.writeFloat(valueUGM3)
        parcel.writeInt(aqi)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollutantItem> {
        override fun createFromParcel(parcel: Parcel): PollutantItem {
            return PollutantItem(parcel)
        }

        override fun newArray(size: Int): Array<PollutantItem?> {
            return arrayOfNulls(size)
        }
    }
}
