package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Frequency point of the link, by ordinal (unknown gives CHANNEL_1).
 * Travels through a Parcel as its constant name.
 */
enum class FrequencyPoint : Parcelable {
    AUTOMATIC,
    CHANNEL_1,
    CHANNEL_2,
    CHANNEL_3,
    CHANNEL_4,
    CHANNEL_5,
    CHANNEL_6,
    CHANNEL_7,
    CHANNEL_8,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /** Entry by ordinal, unknown gives CHANNEL_1 (FrequencyPointLookup). */
        @JvmStatic
        fun fromOrdinal(ordinal: Int): FrequencyPoint = app.rcu.decode.FrequencyPointLookup.fromOrdinal(ordinal)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FrequencyPoint> = RcuParcelCreator(1) as Parcelable.Creator<FrequencyPoint>
    }
}
