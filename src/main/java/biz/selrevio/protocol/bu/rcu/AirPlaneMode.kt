package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/**
 * Aircraft mode of the controller (command 97 byte 0, by ordinal; unknown gives OFF). Mode 1 carries channel values 0..2, mode 3 values 3..5, mode 2 both.
 * Travels through a Parcel as its constant name.
 */
enum class AirPlaneMode : Parcelable {
    OFF,
    MODE_1,
    MODE_2,
    MODE_3,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AirPlaneMode> = object : Parcelable.Creator<AirPlaneMode> {
            override fun createFromParcel(source: Parcel): AirPlaneMode = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<AirPlaneMode?> = arrayOfNulls(size)
        }
    }
}
