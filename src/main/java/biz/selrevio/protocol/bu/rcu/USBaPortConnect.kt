package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * What the USB-A port connects to, by ordinal (unknown gives USB_HUB).
 * Travels through a Parcel as its constant name.
 */
enum class USBaPortConnect : Parcelable {
    USB_HUB,
    USB_DEVICE,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<USBaPortConnect> = TypeParcelCreator(19) as Parcelable.Creator<USBaPortConnect>
    }
}
