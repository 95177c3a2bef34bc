package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/**
 * Dual control status of an interconnection report (by ordinal; unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class DualCtlStatus : Parcelable {
    CLOSE,
    OPEN,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DualCtlStatus> = object : Parcelable.Creator<DualCtlStatus> {
            override fun createFromParcel(source: Parcel): DualCtlStatus = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<DualCtlStatus?> = arrayOfNulls(size)
        }
    }
}
