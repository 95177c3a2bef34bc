package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Encryption of the image transmission (value on the wire; unknown gives null).
 * Travels through a Parcel as its constant name.
 */
enum class ImageEncryptMode(val value: Int) : Parcelable {
    NONE(0),
    AES(1),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ImageEncryptMode> = RcuParcelCreator(3) as Parcelable.Creator<ImageEncryptMode>
    }
}
