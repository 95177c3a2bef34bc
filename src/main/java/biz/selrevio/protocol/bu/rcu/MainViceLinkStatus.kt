package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Link between the main and vice controller, by ordinal (unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class MainViceLinkStatus : Parcelable {
    DISCONNECTED,
    CONNECTED,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MainViceLinkStatus> = RcuParcelCreator(10) as Parcelable.Creator<MainViceLinkStatus>
    }
}
