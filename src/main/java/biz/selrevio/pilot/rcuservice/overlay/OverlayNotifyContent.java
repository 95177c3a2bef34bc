/*
 * Value object for an overlay notice: type, title, message, title color and whether confirming
 * launches the app. Every field is final and set only by the constructor, which takes no color
 * parameter and always uses OverlayColors.amberColor for titleColor. equals, hashCode and toString
 * cover all five fields, so two instances with equal values compare equal and hash alike.
 */
package biz.selrevio.pilot.rcuservice.overlay;

import androidx.compose.foundation.text.m1_2;

public final class OverlayNotifyContent {
   public final OverlayType type;
   public final String title;
   public final String message;
   public final long titleColor;
   public final boolean launchAppOnConfirm;

   public OverlayNotifyContent(OverlayType type, String title, String message, boolean launchAppOnConfirm) {
      long color = OverlayColors.amberColor;
      // Only type is required; title and message may be null, and equals compares them null-safely
      // with areEqual.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.title = title;
      this.message = message;
      this.titleColor = color;
      this.launchAppOnConfirm = launchAppOnConfirm;
   }

   @Override
   public final int hashCode() {
      // The type hash times 31 seeds the chain; each later step gets the previous value and 31, so
      // changing the field order changes the hash, and the flag adds 1 when true and 0 when false.
      int typeHash = this.type.hashCode() * 31;
      int titleHash = m1_2.e(this.title, typeHash, 31);
      int messageHash = m1_2.e(this.message, titleHash, 31);
      int colorHash = androidx.activity.b_2.e(this.titleColor, messageHash, 31);
      int flag = this.launchAppOnConfirm ? 1 : 0;
      if (flag != 0) {
         flag = 1;
      }

      return colorHash + flag;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("OverlayNotifyContent(type=");
      builder.append(this.type);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(", titleColor=");
      androidx.activity.b_2.x(this.titleColor, builder, ", launchAppOnConfirm=");
      return androidx.activity.b_2.r(builder, this.launchAppOnConfirm, ')');
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof OverlayNotifyContent)) {
         return false;
      } else {
         OverlayNotifyContent other = (OverlayNotifyContent) obj;
         // type is compared by reference, the strings null-safely, and titleColor as a raw long.
         if (this.type != other.type) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message)) {
            return false;
         } else {
            return this.titleColor != other.titleColor ? false : this.launchAppOnConfirm == other.launchAppOnConfirm;
         }
      }
   }
}
