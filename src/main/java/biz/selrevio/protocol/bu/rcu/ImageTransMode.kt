package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Image transmission mode, by ordinal (unknown gives STANDARD).
 * Travels through a Parcel as its constant name.
 */
enum class ImageTransMode : Parcelable {
    STANDARD,
    BITRATE_PRIORITY,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTransMode> = RcuParcelCreator(7) as Parcelable.Creator<ImageTransMode>
    }
}
