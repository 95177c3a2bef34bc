package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Out-of-control protection of one channel (command 25: one byte per channel, by ordinal; an
 * unknown byte gives HOLD): keep the last value, or output the custom value.
 */
enum class ProtectType : Parcelable {
    HOLD,
    CUSTOM,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectType> = RcuParcelCreator(20) as Parcelable.Creator<ProtectType>
    }
}
