/*
 * Lets a purpose travel in a Parcel as its id alone, written as one int and read back as one int.
 */
package com.lorrafen.consent2.agreement.gdpr.vendorlist

import android.os.Parcel
import android.os.Parcelable

/**
 * A TCF purpose as its details page shows it.
 */
data class PurposeData(val id: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(id)

    companion object CREATOR : Parcelable.Creator<PurposeData> {
        // Reads exactly the single int that writeToParcel wrote, so both sides must keep the same
        // fields in the same order.
        override fun createFromParcel(source: Parcel) = PurposeData(source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<PurposeData>(size)
    }
}
