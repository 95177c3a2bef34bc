package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * This controller's role in an interconnection, by ordinal (unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class SelfMultiMode : Parcelable {
    MAIN,
    VICE,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SelfMultiMode> = TypeParcelCreator(12) as Parcelable.Creator<SelfMultiMode>
    }
}
