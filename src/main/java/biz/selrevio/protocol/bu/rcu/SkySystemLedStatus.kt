package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * System LED state of the air unit (value on the wire; unknown gives NONE).
 * Travels through a Parcel as its constant name.
 */
enum class SkySystemLedStatus(val value: Int) : Parcelable {
    NONE(0),
    YELLOW_BLINK_VOLTAGE_ALARM(1),
    GREEN_RED_TEMP_ALARM_L1(2),
    GREEN_RED_RED_TEMP_ALARM_L2(3),
    GREEN_RED_RED_RED_TEMP_ALARM_L3(4),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SkySystemLedStatus> = TypeParcelCreator(13) as Parcelable.Creator<SkySystemLedStatus>
    }
}
