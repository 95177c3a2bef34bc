package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Signal mode of the receiver.
 * Travels through a Parcel as its constant name.
 */
enum class ReceiverSignalMode : Parcelable {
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
        val CREATOR: Parcelable.Creator<ReceiverSignalMode> = TypeParcelCreator(8) as Parcelable.Creator<ReceiverSignalMode>
    }
}
