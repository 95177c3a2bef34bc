package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Wireless mode (range profile) of the link.
 * Travels through a Parcel as its constant name.
 */
enum class WirelessMode : Parcelable {
    MODE_5KM_FPV,
    MODE_8KM_FPV,
    MODE_15KM_GCS,
    MODE_24KM_GCS,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<WirelessMode> = TypeParcelCreator(20) as Parcelable.Creator<WirelessMode>
    }
}
