package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/**
 * Stick mode of the remote controller, decoded from the system info byte by ordinal
 * (StickModeLookup). JAPAN is the fallback of the lookup and of getStickMode, as ordinal 0 is for
 * the other RCU enums, and is mode 1 of the RC modes (1 Japan, 2 USA, 3 China).
 */
enum class StickMode : Parcelable {
    JAPAN,
    USA,
    CHINA,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StickMode> = TypeParcelCreator(14) as Parcelable.Creator<StickMode>
    }
}
