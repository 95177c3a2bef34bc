/*
 * Names the sixteen remote controller channels, pairs each with its wire number, and writes a
 * channel into a Parcel as its constant name.
 */
package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/** Remote controller channel; value is the channel number on the wire (1..16). */
enum class RCChannel(val value: Int) : Parcelable {
    /**
     * The ordinal is value minus one: CHANNEL_3 has ordinal 2 and value 3. Inserting or reordering
     * entries would break that pairing.
     */
    CHANNEL_1(1),
    CHANNEL_2(2),
    CHANNEL_3(3),
    CHANNEL_4(4),
    CHANNEL_5(5),
    CHANNEL_6(6),
    CHANNEL_7(7),
    CHANNEL_8(8),
    CHANNEL_9(9),
    CHANNEL_10(10),
    CHANNEL_11(11),
    CHANNEL_12(12),
    CHANNEL_13(13),
    CHANNEL_14(14),
    CHANNEL_15(15),
    CHANNEL_16(16),
    ;

    override fun describeContents(): Int = 0

    /**
     * This writes the name, not the value or ordinal, so renaming a constant changes what goes
     * into the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /** Entry by channel number (RcChannelLookup). */
        @JvmStatic
        fun byValue(raw: Int): RCChannel = app.rcu.decode.RcChannelLookup.byValue(raw)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RCChannel> = RcuParcelCreator(24) as Parcelable.Creator<RCChannel>
    }
}
