package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Maker of the controller hardware.
 * Travels through a Parcel as its constant name.
 */
enum class RcuManufacture : Parcelable {
    SIYI,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RcuManufacture> = TypeParcelCreator(5) as Parcelable.Creator<RcuManufacture>
    }
}
