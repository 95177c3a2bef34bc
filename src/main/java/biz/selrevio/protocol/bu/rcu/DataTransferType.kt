package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/**
 * Data transfer (serial pass-through) link of the remote controller. Command 20 carries one
 * triple per link, decoded by its index (ordinal); the CAN link follows the triples.
 */
enum class DataTransferType : Parcelable {
    DATA_TRANSFER_1,
    DATA_TRANSFER_2,
    CAN_DATA_TRANSFER,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataTransferType> = object : Parcelable.Creator<DataTransferType> {
            override fun createFromParcel(source: Parcel): DataTransferType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<DataTransferType?> = arrayOfNulls(size)
        }
    }
}
