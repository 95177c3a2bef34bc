package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Which controller of an interconnection has control, by ordinal (unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class RcReplayControlStatus : Parcelable {
    MAIN_CONTROL,
    VICE_CONTROL,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RcReplayControlStatus> = TypeParcelCreator(1) as Parcelable.Creator<RcReplayControlStatus>
    }
}
