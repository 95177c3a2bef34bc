/*
 * Reports a file transfer as an immutable pair of a non-null status code and an integer progress
 * value, usable as a Parcelable. Equality and hashCode cover both fields. The parcel holds the
 * code's own data followed by the progress int.
 */
package biz.selrevio.protocol.bu.rcu;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import app.rcu.decode.TypeParcelCreator;


public final class TransFileProgress implements Parcelable {
   public final TransFileStatus code;

   public final int progress;

   /**
    * Only the code is null-checked; progress accepts any int, including negative values or values
    * above 100.
    */
   public TransFileProgress(TransFileStatus code, int progress) {
      super();
      Intrinsics.checkNotNullParameter(code, "code");
      this.code = code;
      this.progress = progress;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TransFileProgress)) {
         return false;
      } else {
         TransFileProgress other = (TransFileProgress)o;
         if (this.code != other.code) {
            return false;
         } else {
            return this.progress == other.progress;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, a code hash of 2 and progress 40 give 2 * 31 + 40 = 102.
      return this.code.hashCode() * 31 + this.progress;
   }

   @Override
   public final String toString() {
      return androidx.activity.b_2.o(new StringBuilder("TransFileProgress(code=").append(this.code).append(", progress="), this.progress,
              ')');
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * The code writes itself first, then progress follows as one int; the creator must read in this
    * order.
    */
   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      this.code.writeToParcel(out, flags);
      out.writeInt(this.progress);
   }

   public static final Creator<TransFileProgress> CREATOR;
   static {
      CREATOR = new TypeParcelCreator(17);
   }
}
