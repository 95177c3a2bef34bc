/*
 * Holds optional, mutable version, model, type and bootloader details for an rcu side and a sky
 * end, and moves them through an Android Parcel. writeToParcel writes fields one after another and
 * CREATOR.createFromParcel reads them back by position, so the two must stay in the same order.
 * Adding, dropping or reordering a field on one side alone shifts every later read.
 */
package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

// The parcel code below is what @Parcelize generated (the parcelize compiler plugin is not in the
// build): fields in declaration order, a String as writeString, a nullable enum or Long as an int
// flag (0 for null) followed by its name or value.
data class DeviceInfo(
    var deviceName: String? = null,
    var deviceType: String? = null,
    var rcuVer: String? = null,
    var skyEndVer: String? = null,
    var rcuImtVer: String? = null,
    var rcuImtType: RcuImtType? = null,
    var skyEndImtVer: String? = null,
    var date: Long? = null,
    var rcuImtModel: String? = null,
    var rcuModel: String? = null,
    var skyEndModel: String? = null,
    var rcuFirmwareType: FirmwareType? = null,
    var skyFirmwareType: FirmwareType? = null,
    var rcuBootloader: String? = null,
    var skyEndBootloader: String? = null,
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceName)
        out.writeString(deviceType)
        out.writeString(rcuVer)
        out.writeString(skyEndVer)
        out.writeString(rcuImtVer)
        writeEnum(out, rcuImtType)
        out.writeString(skyEndImtVer)
        // Copied to a local because a mutable property cannot be smart-cast to Long for writeLong.
        val d = date
        if (d == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(d)
        }
        out.writeString(rcuImtModel)
        out.writeString(rcuModel)
        out.writeString(skyEndModel)
        writeEnum(out, rcuFirmwareType)
        writeEnum(out, skyFirmwareType)
        out.writeString(rcuBootloader)
        out.writeString(skyEndBootloader)
    }

    /**
     * Writes the constant's name, so the reader depends on valueOf. Renaming a constant makes
     * valueOf throw IllegalArgumentException for a name written under the old spelling.
     */
    private fun writeEnum(out: Parcel, value: Enum<*>?) {
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(value.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = object : Parcelable.Creator<DeviceInfo> {
            // Kotlin evaluates arguments left to right, so reads run in write order. Each readInt
            // consumes a presence flag, and the !! relies on writeEnum writing a name after flag
            // 1.
            override fun createFromParcel(source: Parcel): DeviceInfo = DeviceInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else RcuImtType.valueOf(source.readString()!!),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else FirmwareType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else FirmwareType.valueOf(source.readString()!!),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
        }
    }
}
