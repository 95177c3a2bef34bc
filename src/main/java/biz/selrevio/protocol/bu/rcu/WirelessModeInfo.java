/*
 * Holds a non-null wireless mode paired with an integer distance as an immutable Parcelable value.
 * Equality and hashCode cover both fields. The parcel layout is the mode's own data followed by
 * the distance int.
 */
package biz.selrevio.protocol.bu.rcu;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import app.rcu.decode.TypeParcelCreator;


public final class WirelessModeInfo implements Parcelable {
   public final WirelessMode mode;

   public final int distance;

   /**
    * Only mode is null-checked; distance is stored unchecked.
    */
   public WirelessModeInfo(WirelessMode mode, int distance) {
      super();
      Intrinsics.checkNotNullParameter(mode, "mode");
      this.mode = mode;
      this.distance = distance;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof WirelessModeInfo)) {
         return false;
      } else {
         WirelessModeInfo other = (WirelessModeInfo)o;
         if (this.mode != other.mode) {
            return false;
         } else {
            return this.distance == other.distance;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, a mode hash of 3 and distance 10 give 3 * 31 + 10 = 103.
      return this.mode.hashCode() * 31 + this.distance;
   }

   @Override
   public final String toString() {
      return androidx.activity.b_2.o(new StringBuilder("WirelessModeInfo(mode=").append(this.mode).append(", distance="), this.distance,
              ')');
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Mode data comes first, then distance; reading must mirror this order.
    */
   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      this.mode.writeToParcel(out, flags);
      out.writeInt(this.distance);
   }

   public static final Creator<WirelessModeInfo> CREATOR;
   static {
      CREATOR = new TypeParcelCreator(21);
   }
}
