package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Hardware variant of the controller (value on the wire; unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class HardwareVariant(val value: Int) : Parcelable {
    STANDARD(0),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<HardwareVariant> = RcuParcelCreator(2) as Parcelable.Creator<HardwareVariant>
    }
}
