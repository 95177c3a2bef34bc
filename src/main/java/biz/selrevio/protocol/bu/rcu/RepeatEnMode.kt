/*
 * Names the relay's two states; CLOSE must stay first because decoding by ordinal maps 0 to it. A
 * Parcel carries only the constant name, read back through the TypeParcelCreator with id 11.
 */
package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable
import app.rcu.decode.TypeParcelCreator

/** Relay (repeat) of the interconnection, decoded by ordinal: 0 CLOSE, 1 OPEN. */
enum class RepeatEnMode : Parcelable {
    CLOSE,
    OPEN,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RepeatEnMode> = TypeParcelCreator(11) as Parcelable.Creator<RepeatEnMode>
    }
}
