/*
 * Holds five optional integer link readings (upload, download, channel, strength, quality) as a
 * Parcelable value with value-based equality. The readings can be set through the constructor or
 * changed later through the setters. writeToParcel writes them in a fixed order, each as a
 * presence flag followed by the value. The isRouteReady flag is kept apart from all of this:
 * equals, hashCode, toString and the parcel ignore it.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;

import app.rcu.decode.TypeParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class RelayLinkInfo implements Parcelable {
   /**
    * Each reading is nullable; null means no value and is written to a parcel as a lone 0 flag.
    */
   public Integer imgUpload;

   public Integer imgDownload;

   public Integer imgChannel;

   public Integer imgStrength;

   public Integer imgQuality;

   /** Whether the relay route is ready for requests; not parcelled, true until a report says otherwise. */
   public boolean isRouteReady = true;

   public final void setImgChannel(Integer imgChannel) {
      this.imgChannel = imgChannel;
   }

   public final void setImgDownload(Integer imgDownload) {
      this.imgDownload = imgDownload;
   }

   public final void setImgQuality(Integer imgQuality) {
      this.imgQuality = imgQuality;
   }

   public final void setImgStrength(Integer imgStrength) {
      this.imgStrength = imgStrength;
   }

   public final void setImgUpload(Integer imgUpload) {
      this.imgUpload = imgUpload;
   }

   /**
    * Leaves all five readings null, so such an instance parcels as five 0 flags.
    */
   public RelayLinkInfo() {
      this(null, null, null, null, null);
   }

   public RelayLinkInfo(Integer upload, Integer download, Integer channel, Integer strength, Integer quality) {
      super();
      this.imgUpload = upload;
      this.imgDownload = download;
      this.imgChannel = channel;
      this.imgStrength = strength;
      this.imgQuality = quality;
   }

   /**
    * Compares the five readings null-safely in declaration order and stops at the first
    * difference; two instances that differ only in isRouteReady are equal.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RelayLinkInfo)) {
         return false;
      } else {
         RelayLinkInfo other = (RelayLinkInfo)o;
         if (!Intrinsics.areEqual(this.imgUpload, other.imgUpload)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imgDownload, other.imgDownload)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imgChannel, other.imgChannel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imgStrength, other.imgStrength)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.imgQuality, other.imgQuality);
         }
      }
   }

   /**
    * Uses the usual 31-multiplier fold with null counted as 0, so it agrees with equals. For
    * example, with imgUpload = 1 and the rest null, the steps give 31, 961, 29791 and 923521,
    * which is the result.
    */
   @Override
   public final int hashCode() {
      Integer upload = this.imgUpload;
      int hash = (upload == null ? 0 : upload.hashCode()) * 31;
      Integer download = this.imgDownload;
      hash = (hash + (download == null ? 0 : download.hashCode())) * 31;
      Integer channel = this.imgChannel;
      hash = (hash + (channel == null ? 0 : channel.hashCode())) * 31;
      Integer strength = this.imgStrength;
      hash = (hash + (strength == null ? 0 : strength.hashCode())) * 31;
      Integer quality = this.imgQuality;
      return hash + (quality != null ? quality.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "RelayLinkInfo(imgUpload=" + this.imgUpload + ", imgDownload=" + this.imgDownload + ", imgChannel=" + this.imgChannel + ", imgStrength=" + this.imgStrength + ", imgQuality=" + this.imgQuality + ')';
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * The field order is upload, download, channel, strength, quality. For example, upload = 5 with
    * the others null writes 1, 5, 0, 0, 0, 0. The creator must read back in exactly this order.
    */
   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Each nullable value is written as a presence flag followed by the value.
      Integer value = this.imgUpload;
      if (value == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(value);
      }

      value = this.imgDownload;
      if (value == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(value);
      }

      value = this.imgChannel;
      if (value == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(value);
      }

      value = this.imgStrength;
      if (value == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(value);
      }

      value = this.imgQuality;
      if (value == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(value);
      }

   }

   /**
    * Parcelable requires this static CREATOR; its reading side has to consume the layout that
    * writeToParcel produces.
    */
   public static final Creator<RelayLinkInfo> CREATOR;
   static {
      CREATOR = new TypeParcelCreator(9);
   }
}
