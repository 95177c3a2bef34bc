/*
 * Five upload outcomes, from NOT_UPLOAD through UPLOADING to success, timeout or failure;
 * getEntries returns the same cached list in declaration order.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BevelUploadStage {
   NOT_UPLOAD,
   UPLOADING,
   UPLOAD_SUCCESS,
   UPLOAD_TIMEOUT,
   UPLOAD_FAILED;

   // Entries built from values()
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
