package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Frequency band of the image transmission, decoded by ordinal (unknown gives B24). The band
 * screen picks B24, B52, DOUBLE by ordinals 0..2 and names the B14 bands apart, after them.
 */
enum class ImageTransFrequencyBand : Parcelable {
    B24,
    B52,
    DOUBLE,
    B14,
    B14_24,
    B14_52,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTransFrequencyBand> = RcuParcelCreator(5) as Parcelable.Creator<ImageTransFrequencyBand>
    }
}
