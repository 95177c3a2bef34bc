/*
 * Progress record for one log download: a fixed id, size and local path, plus a downloaded count
 * and a status that the download controller changes in place. A second constructor takes a bit
 * mask that selects defaults. equals and hashCode cover all five fields, so a change in progress
 * or status changes both.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log;

import androidx.compose.foundation.text.m1_2;
import androidx.fragment.app.u_2;

import kotlin.jvm.internal.Intrinsics;

public final class LogDownloadFileStatus {
   public final short id;
   public final int size;
   public final String localFilePath;
   public int downloadSize;
   public LogDownloadStatus status;

   public LogDownloadFileStatus(short id, int size, String localFilePath, int downloadSize, LogDownloadStatus status) {
      this.id = id;
      this.size = size;
      this.localFilePath = localFilePath;
      this.downloadSize = downloadSize;
      this.status = status;
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order, with 31 passed to each helper, and the status hash
      // is added last.
      int result = Short.hashCode(this.id) * 31;
      int withSize = androidx.activity.b_2.d(this.size, result, 31);
      int withPath = m1_2.e(this.localFilePath, withSize, 31);
      int withDownloaded = androidx.activity.b_2.d(this.downloadSize, withPath, 31);
      return this.status.hashCode() + withDownloaded;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LogDownloadFileStatus(id=");
      u_2.x(this.id, builder, ", size=");
      u_2.k(this.size, builder, ", localFilePath=");
      return builder.append(this.localFilePath).append(", downloadSize=").append(this.downloadSize)
            .append(", status=").append(this.status).append(')').toString();
   }

   // Default-argument constructor: each set bit in the mask selects the default for that parameter.
   public LogDownloadFileStatus(short id, int size, String localFilePath, LogDownloadStatus status, int mask) {
      // Bit 1 zeroes id, bit 2 zeroes size, bit 4 gives an empty path and bit 0x10 gives PENDING.
      // downloadSize is always 0, so bit 8 changes nothing. Mask 31 therefore yields id 0, size 0,
      // an empty path and PENDING; mask 8 keeps id, size, path and the given status.
      this((mask & 1) != 0 ? (short) 0 : id, (mask & 2) != 0 ? 0 : size, (mask & 4) != 0 ? "" : localFilePath, 0,
            (mask & 0x10) != 0 ? LogDownloadStatus.PENDING : status);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LogDownloadFileStatus)) {
         return false;
      }
      LogDownloadFileStatus that = (LogDownloadFileStatus) other;
      short otherId = that.id;
      if (this.id != otherId) {
         return false;
      }
      if (this.size != that.size) {
         return false;
      }
      // Intrinsics.areEqual counts two null paths as equal, so this comparison does not throw on
      // null.
      if (!Intrinsics.areEqual(this.localFilePath, that.localFilePath)) {
         return false;
      }
      if (this.downloadSize != that.downloadSize) {
         return false;
      }
      return this.status == that.status;
   }
}
