package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/**
 * Baud rate of a data transfer link.
 * Travels through a Parcel as its constant name.
 */
enum class BaudRate : Parcelable {
    BAUD_9600,
    BAUD_57600,
    BAUD_115200,
    BAUD_230400,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaudRate> = object : Parcelable.Creator<BaudRate> {
            override fun createFromParcel(source: Parcel): BaudRate = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<BaudRate?> = arrayOfNulls(size)
        }
    }
}
