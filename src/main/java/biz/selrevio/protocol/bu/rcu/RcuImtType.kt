package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Image transmission module type of the controller (value on the wire; unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class RcuImtType(val value: Int) : Parcelable {
    IMAGE_TRANS_TYPE_9385(0),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RcuImtType> = TypeParcelCreator(4) as Parcelable.Creator<RcuImtType>
    }
}
