/*
 * Stores stroke limits (max, min, middle) for one required channel as a Parcelable value. The
 * channel is fixed once constructed, while the three limits can be changed through the setters.
 * The single-argument constructor fills in defaults. Equality, toString and the parcel layout all
 * cover the channel and then max, min and middle, in that order.
 */
package biz.selrevio.protocol.bu.rcu;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import app.rcu.decode.TypeParcelCreator;


public final class StrokeInfo implements Parcelable {
   /**
    * Final and checked non-null in the constructor, so equals, hashCode and writeToParcel can
    * dereference it without a null test.
    */
   public final RCChannel channel;

   public int max;

   public int min;

   public int middle;

   public final void setMax(int max) {
      this.max = max;
   }

   public final void setMiddle(int middle) {
      this.middle = middle;
   }

   public final void setMin(int min) {
      this.min = min;
   }

   /**
    * Accepts any ints; nothing enforces min <= middle <= max.
    */
   public StrokeInfo(RCChannel channel, int max, int min, int middle) {
      super();
      Intrinsics.checkNotNullParameter(channel, "channel");
      this.channel = channel;
      this.max = max;
      this.min = min;
      this.middle = middle;
   }

   /**
    * Defaults are max 200, min 0 and middle 50.
    */
   public StrokeInfo(RCChannel channel) {
      this(channel, 200, 0, 50);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof StrokeInfo)) {
         return false;
      } else {
         StrokeInfo other = (StrokeInfo)o;
         // Channels are compared by identity, not by equals.
         if (this.channel != other.channel) {
            return false;
         } else if (this.max != other.max) {
            return false;
         } else if (this.min != other.min) {
            return false;
         } else {
            return this.middle == other.middle;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.channel.hashCode() * 31;
      int withMax = androidx.activity.b_2.d(this.max, hash, 31);
      int withMin = androidx.activity.b_2.d(this.min, withMax, 31);
      return Integer.hashCode(this.middle) + withMin;
   }

   @Override
   public final String toString() {
      return androidx.activity.b_2.o(new StringBuilder("StrokeInfo(channel=").append(this.channel).append(", max=").append(this.max)
              .append(", min=").append(this.min).append(", middle="), this.middle, ')');
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * The channel writes its own data first, followed by max, min and middle as three ints; a
    * reader must follow the same order.
    */
   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      this.channel.writeToParcel(out, flags);
      out.writeInt(this.max);
      out.writeInt(this.min);
      out.writeInt(this.middle);
   }

   /**
    * Parcelable requires this static CREATOR; it must read the layout written by writeToParcel.
    */
   public static final Creator<StrokeInfo> CREATOR;
   static {
      CREATOR = new TypeParcelCreator(15);
   }
}
