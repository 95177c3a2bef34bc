/*
 * Names the two downlink bandwidth choices and sends one across a Parcel as its constant name.
 */
package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/**
 * Image transmission downlink bandwidth.
 * Travels through a Parcel as its constant name.
 */
enum class DownBandWidth : Parcelable {
    DOWN_10M,
    DOWN_20M,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownBandWidth> = object : Parcelable.Creator<DownBandWidth> {
            // valueOf throws IllegalArgumentException on a name that is not a constant, and the !!
            // throws on a null string.
            override fun createFromParcel(source: Parcel): DownBandWidth = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<DownBandWidth?> = arrayOfNulls(size)
        }
    }
}
