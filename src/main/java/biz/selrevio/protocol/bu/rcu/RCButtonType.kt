package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Controller button, by ordinal (unknown gives S1).
 * Travels through a Parcel as its constant name.
 */
enum class RCButtonType : Parcelable {
    S1,
    S2,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RCButtonType> = RcuParcelCreator(23) as Parcelable.Creator<RCButtonType>
    }
}
