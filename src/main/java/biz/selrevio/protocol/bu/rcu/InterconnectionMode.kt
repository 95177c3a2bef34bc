package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Interconnection of controllers: off, relay, or multi-control.
 * Travels through a Parcel as its constant name.
 */
enum class InterconnectionMode : Parcelable {
    OFF,
    RC_RELAY,
    MULTI_CONTROL,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<InterconnectionMode> = RcuParcelCreator(8) as Parcelable.Creator<InterconnectionMode>
    }
}
