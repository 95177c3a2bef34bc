package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/**
 * Flight controller brand the controller is set up for.
 * Travels through a Parcel as its constant name.
 */
enum class DroneType : Parcelable {
    CUSTOM,
    VKFLY,
    PIX,
    JIYI,
    BOYING,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DroneType> = object : Parcelable.Creator<DroneType> {
            override fun createFromParcel(source: Parcel): DroneType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<DroneType?> = arrayOfNulls(size)
        }
    }
}
