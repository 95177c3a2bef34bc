package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/** Main or vice (secondary) air unit of an interconnection, one bit per channel on the wire: 0 MAIN, 1 VICE. */
enum class PlaneMode : Parcelable {
    MAIN,
    VICE,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /** Entry by ordinal, unknown gives MAIN (PlaneModeLookup). */
        @JvmStatic
        fun fromOrdinal(ordinal: Int): PlaneMode = app.rcu.decode.PlaneModeLookup.fromOrdinal(ordinal)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaneMode> = RcuParcelCreator(19) as Parcelable.Creator<PlaneMode>
    }
}
