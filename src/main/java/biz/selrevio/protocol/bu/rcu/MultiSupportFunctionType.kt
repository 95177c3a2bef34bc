package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Function supported by the interconnection, by ordinal (unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class MultiSupportFunctionType : Parcelable {
    MULTI_CONTROL,
    MULTI_REPLAY_REPEAT,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSupportFunctionType> = RcuParcelCreator(15) as Parcelable.Creator<MultiSupportFunctionType>
    }
}
