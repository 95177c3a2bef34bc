package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Output mode of the controller, by ordinal (unknown gives OFF).
 * Travels through a Parcel as its constant name.
 */
enum class RcOutputMode : Parcelable {
    OFF,
    SBUS,
    PPM,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RcOutputMode> = TypeParcelCreator(0) as Parcelable.Creator<RcOutputMode>
    }
}
