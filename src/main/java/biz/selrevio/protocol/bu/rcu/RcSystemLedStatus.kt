/*
 * Lists the controller's system LED states, each with its integer code on the wire. Across a
 * Parcel only the constant name is written, and reading back goes through the shared
 * TypeParcelCreator built with id 2.
 */
package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * System LED state of the controller (value on the wire; unknown gives NONE).
 * Travels through a Parcel as its constant name.
 */
enum class RcSystemLedStatus(val value: Int) : Parcelable {
    /**
     * Codes run 0 to 18 in declaration order, so each value equals its ordinal; inserting or
     * reordering constants breaks that match.
     */
    NONE(0),
    GREEN_SOLID_SIGNAL_100(1),
    GREEN_BLINK_1HZ_SIGNAL_99_95(2),
    GREEN_BLINK_3_5S_SIGNAL_75_50(3),
    GREEN_BLINK_3_10S_SIGNAL_50_25(4),
    GREEN_BLINK_1_25S_SIGNAL_LOW(5),
    RED_SOLID_DISCONNECTED(6),
    RED_FAST_BLINK_BINDING(7),
    RED_TRIPLE_BLINK_LINK_INIT_FAILED(8),
    RED_QUAD_BLINK_STICK_CALIBRATION_REQUIRED(9),
    RED_SLOW_BLINK_FW_MISMATCH(10),
    RGB_SLOW_BLINK_VD_STARTING_OR_UPGRADING(11),
    RGB_INTERVAL_BLINK_UPGRADING_AIR_UNIT(12),
    YELLOW_SLOW_BLINK_VOLTAGE_ABNORMAL(13),
    YELLOW_DOUBLE_BLINK_BT_NOT_RECOGNIZED(14),
    YELLOW_TRIPLE_BLINK_VD_FW_MISMATCH(15),
    YELLOW_RED_TEMP_ALARM_L1(16),
    YELLOW_RED_RED_TEMP_ALARM_L2(17),
    YELLOW_RED_RED_RED_TEMP_ALARM_L3(18),
    ;

    override fun describeContents(): Int = 0

    /**
     * Only the name travels, so renaming a constant changes what a Parcel holds, while value is
     * never written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RcSystemLedStatus> = TypeParcelCreator(2) as Parcelable.Creator<RcSystemLedStatus>
    }
}
