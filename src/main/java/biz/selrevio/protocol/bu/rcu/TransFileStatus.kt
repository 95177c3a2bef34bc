package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * State of a file transfer to the controller.
 * Travels through a Parcel as its constant name.
 */
enum class TransFileStatus : Parcelable {
    PREPARING,
    TRANSMITTING,
    COMPLETE,
    FAILED,
    TIMEOUT,
    STORAGE_ERROR,
    INSUFFICIENT_BAD_BY,
    INCORRECT_PATH,
    FATAL,
    CRC_ERROR,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransFileStatus> = TypeParcelCreator(18) as Parcelable.Creator<TransFileStatus>
    }
}
