package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Firmware build of the controller or air unit.
 * Travels through a Parcel as its constant name.
 */
enum class FirmwareType : Parcelable {
    STANDARD,
    CUSTOM,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FirmwareType> = RcuParcelCreator(0) as Parcelable.Creator<FirmwareType>
    }
}
