package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Receiver channel, by ordinal (unknown gives CHANNEL_1).
 * Travels through a Parcel as its constant name.
 */
enum class ReceiverChannel : Parcelable {
    CHANNEL_1,
    CHANNEL_2,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /** Entry by ordinal, unknown gives CHANNEL_1 (ReceiverChannelLookup). */
        @JvmStatic
        fun byOrdinal(ord: Int): ReceiverChannel = app.rcu.decode.ReceiverChannelLookup.byOrdinal(ord)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverChannel> = TypeParcelCreator(6) as Parcelable.Creator<ReceiverChannel>
    }
}
