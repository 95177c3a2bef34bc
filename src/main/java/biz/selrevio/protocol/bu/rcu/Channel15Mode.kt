package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/** What channel 15 drives, decoded by ordinal (unknown gives SEARCH_LIGHT). */
enum class Channel15Mode : Parcelable {
    SEARCH_LIGHT,
    SINGLE_AXIS,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel15Mode> = object : Parcelable.Creator<Channel15Mode> {
            override fun createFromParcel(source: Parcel): Channel15Mode = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<Channel15Mode?> = arrayOfNulls(size)
        }
        /** Entry by ordinal, with the same fallback as the parser's lookup. */
        fun byOrdinal(ord: Int): Channel15Mode = app.rcu.decode.Channel15ModeLookup.byOrdinal(ord)
    }
}
