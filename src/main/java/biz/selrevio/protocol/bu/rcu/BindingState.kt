/*
 * Sends the binding state through a Parcel as its constant name, so both sides must share the same
 * constant names.
 */
package biz.selrevio.protocol.bu.rcu

import android.os.Parcel
import android.os.Parcelable

/** Binding state of the remote controller, decoded by ordinal (BindingStateLookup; unknown gives UNBOUND). */
enum class BindingState : Parcelable {
    UNBOUND,
    BINDING,
    BOUND,
    FAILED,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindingState> = object : Parcelable.Creator<BindingState> {
            // A name with no matching constant makes valueOf throw IllegalArgumentException, and a
            // null string fails at the !! check.
            override fun createFromParcel(source: Parcel): BindingState = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<BindingState?> = arrayOfNulls(size)
        }
    }
}
