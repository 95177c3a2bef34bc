/*
 * Carries the hopping state across a Parcel by constant name, while its ordinal order serves the
 * command decoding.
 */
package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/** Automatic frequency hopping state (command 56 byte 0, by ordinal; unknown gives OFF). */
enum class AutoFrequencyState : Parcelable {
    /**
     * Ordinal order is the decode table: a byte 0 of 0 gives OFF, 1 gives ON and 2 gives
     * SEARCH_OPTIMAL, so reordering or inserting constants changes what the device's bytes mean.
     */
    OFF,
    ON,
    SEARCH_OPTIMAL,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoFrequencyState> = object : Parcelable.Creator<AutoFrequencyState> {
            override fun createFromParcel(source: Parcel): AutoFrequencyState = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<AutoFrequencyState?> = arrayOfNulls(size)
        }
    }
}
