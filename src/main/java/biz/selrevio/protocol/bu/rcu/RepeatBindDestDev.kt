package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Device a relay binds to, by ordinal (unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class RepeatBindDestDev : Parcelable {
    RC,
    AIR_UNIT,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RepeatBindDestDev> = TypeParcelCreator(10) as Parcelable.Creator<RepeatBindDestDev>
    }
}
