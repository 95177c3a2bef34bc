/*
 * Immutable record of one log file, holding its 16-bit id, its size and its local path, with
 * equality and hashing over all three fields.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log;

import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class LogFile {
   public final short id;
   public final int size;
   public final String localFilePath;

   public LogFile(short id, int size, String localFilePath) {
      this.id = id;
      this.size = size;
      this.localFilePath = localFilePath;
   }

   @Override
   public final int hashCode() {
      // The hash is (hash(id)*31 + hash(size))*31 plus the path hash. For id 1 and size 10, the
      // part before the path is (1*31 + 10)*31 = 1271.
      int result = (Short.hashCode(this.id) * 31 + Integer.hashCode(this.size)) * 31;
      return this.localFilePath.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LogFile(id=");
      builder.append(this.id);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", localFilePath=");
      return m1_2.p(builder, this.localFilePath, ')');
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LogFile)) {
         return false;
      }
      LogFile that = (LogFile) other;
      short otherId = that.id;
      if (this.id != otherId) {
         return false;
      }
      if (this.size != that.size) {
         return false;
      }
      // Intrinsics.areEqual treats two null paths as equal rather than throwing.
      if (!Intrinsics.areEqual(this.localFilePath, that.localFilePath)) {
         return false;
      }
      return true;
   }
}
