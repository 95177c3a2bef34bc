/*
 * Pairs a remote-controller LED status with a sky-side LED status in an immutable Parcelable
 * value. Both parts are required non-null and are fixed at construction. equals compares both
 * parts by identity, and hashCode combines them. writeToParcel lets each part write itself,
 * remote-controller status first.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;

import app.rcu.decode.TypeParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class SystemLedStatus implements Parcelable {
   public final RcSystemLedStatus rcSystemLedStatus;

   public final SkySystemLedStatus skySystemLedStatus;

   /**
    * Both arguments are null-checked before assignment, so the final fields are never null.
    */
   public SystemLedStatus(RcSystemLedStatus rcSystemLedStatus, SkySystemLedStatus skySystemLedStatus) {
      super();
      Intrinsics.checkNotNullParameter(rcSystemLedStatus, "rcSystemLedStatus");
      Intrinsics.checkNotNullParameter(skySystemLedStatus, "skySystemLedStatus");
      this.rcSystemLedStatus = rcSystemLedStatus;
      this.skySystemLedStatus = skySystemLedStatus;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SystemLedStatus)) {
         return false;
      } else {
         SystemLedStatus other = (SystemLedStatus)o;
         // Both statuses are compared by identity, which is consistent with hashCode using each
         // status's own hashCode.
         if (this.rcSystemLedStatus != other.rcSystemLedStatus) {
            return false;
         } else {
            return this.skySystemLedStatus == other.skySystemLedStatus;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes 31 * h1 + h2 from the two statuses' hashes, wrapping on int overflow.
      return this.rcSystemLedStatus.hashCode() * 31 + this.skySystemLedStatus.hashCode();
   }

   @Override
   public final String toString() {
      return "SystemLedStatus(rcSystemLedStatus=" + this.rcSystemLedStatus + ", skySystemLedStatus=" + this.skySystemLedStatus + ')';
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * The order is rc status, then sky status; reading must happen in the same order.
    */
   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      this.rcSystemLedStatus.writeToParcel(out, flags);
      this.skySystemLedStatus.writeToParcel(out, flags);
   }

   public static final Creator<SystemLedStatus> CREATOR;
   static {
      CREATOR = new TypeParcelCreator(16);
   }
}
