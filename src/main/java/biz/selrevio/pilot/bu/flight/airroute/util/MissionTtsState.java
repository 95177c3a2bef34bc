/*
 * Nine mission speech states from IDLE to UNKNOWN; getEntries returns the same cached list object
 * on every call, in declaration order.
 */
package biz.selrevio.pilot.bu.flight.airroute.util;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MissionTtsState {
   IDLE,
   HEADING_TO_START,
   START_POINT_REACHED,
   ACTIVE,
   PAUSED,
   COMPLETED,
   INTERRUPTED,
   EXITED,
   UNKNOWN;

   // Entries built from values()
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
