package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Dial wheel of the controller, by ordinal (unknown gives LD1).
 * Travels through a Parcel as its constant name.
 */
enum class RCDialWheelType : Parcelable {
    LD1,
    RD1,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RCDialWheelType> = RcuParcelCreator(27) as Parcelable.Creator<RCDialWheelType>
    }
}
