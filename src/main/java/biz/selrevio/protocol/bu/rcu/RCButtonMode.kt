package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Function of a controller button, by ordinal (unknown gives UNLOCK).
 * Travels through a Parcel as its constant name.
 */
enum class RCButtonMode : Parcelable {
    UNLOCK,
    LOCK,
    SWITCH,
    FLIGHT,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RCButtonMode> = RcuParcelCreator(21) as Parcelable.Creator<RCButtonMode>
    }
}
