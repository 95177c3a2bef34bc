package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/**
 * Connection of the controller data link to the app (value on the wire; ConnectTypeLookup, unknown gives USB_SERIAL).
 * Travels through a Parcel as its constant name.
 */
enum class ConnectType(val value: Int) : Parcelable {
    CLOSE(0),
    UART(1),
    USB_SERIAL(2),
    UDP(3),
    BLUETOOTH(4),
    USB_TYPE_C(5),
    ASSISTANT_UART(6),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /** Entry by wire value, unknown gives USB_SERIAL (ConnectTypeLookup). */
        @JvmStatic
        fun byValue(raw: Int): ConnectType = app.rcu.decode.ConnectTypeLookup.byValue(raw)

        /** Same as byValue. */
        @JvmStatic
        fun fromValue(raw: Int): ConnectType = app.rcu.decode.ConnectTypeLookup.byValue(raw)

        @JvmField
        val CREATOR: Parcelable.Creator<ConnectType> = object : Parcelable.Creator<ConnectType> {
            override fun createFromParcel(source: Parcel): ConnectType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ConnectType?> = arrayOfNulls(size)
        }
    }
}
