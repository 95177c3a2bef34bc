package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * PWM output of the receiver (value = channel number on the wire; unknown gives CHANNEL_1).
 * Travels through a Parcel as its constant name.
 */
enum class PWMChannel(val value: Int) : Parcelable {
    CHANNEL_1(1),
    CHANNEL_2(2),
    CHANNEL_3(3),
    CHANNEL_4(4),
    CHANNEL_5(5),
    CHANNEL_6(6),
    CHANNEL_7(7),
    CHANNEL_8(8),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PWMChannel> = RcuParcelCreator(17) as Parcelable.Creator<PWMChannel>
    }
}
