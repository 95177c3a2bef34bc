/*
 * Moves the calibration state through a Parcel by its constant name, which does not depend on the
 * ordinal decoding.
 */
package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/** Stick calibration state, decoded by ordinal (unknown gives FAILED). */
enum class CalibrationStep : Parcelable {
    /**
     * Decode order is 0 NORMAL, 1 SUCCESS, 2 FAILED; any other value also reads as FAILED.
     */
    NORMAL,
    SUCCESS,
    FAILED,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalibrationStep> = object : Parcelable.Creator<CalibrationStep> {
            override fun createFromParcel(source: Parcel): CalibrationStep = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<CalibrationStep?> = arrayOfNulls(size)
        }
    }
}
