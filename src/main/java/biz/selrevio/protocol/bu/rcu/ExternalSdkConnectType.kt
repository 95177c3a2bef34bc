package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/**
 * Connection of an external SDK to the controller (value on the wire; unknown gives A_USB_CONNECT).
 * Travels through a Parcel as its constant name.
 */
enum class ExternalSdkConnectType(val value: Int) : Parcelable {
    CLOSE(0),
    A_USB_CONNECT(1),
    UDP_CONNECT(2),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalSdkConnectType> = object : Parcelable.Creator<ExternalSdkConnectType> {
            override fun createFromParcel(source: Parcel): ExternalSdkConnectType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ExternalSdkConnectType?> = arrayOfNulls(size)
        }
    }
}
