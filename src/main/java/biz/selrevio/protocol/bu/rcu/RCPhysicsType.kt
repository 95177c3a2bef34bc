package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.RcuParcelCreator

/**
 * Physical control behind an RC channel, decoded by ordinal (commands 69 and the channel map;
 * unknown gives JOYSTICK_AND_DIAL). Order as RcuChannel lists the types; PPM (UNIRC10 only) last.
 */
enum class RCPhysicsType : Parcelable {
    JOYSTICK_AND_DIAL,
    THREE_POSITION_SWITCH,
    BUTTON,
    VIRTUAL,
    NULL,
    PPM,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RCPhysicsType> = RcuParcelCreator(29) as Parcelable.Creator<RCPhysicsType>
        /** Entry by ordinal, with the same fallback as the parser's lookup. */
        fun byOrdinal(ord: Int): RCPhysicsType = app.rcu.decode.RcPhysicsTypeLookup.byOrdinal(ord)
    }
}
