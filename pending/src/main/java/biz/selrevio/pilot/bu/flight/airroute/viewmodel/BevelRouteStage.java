package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import androidx.work.impl.model.f_2;

import z8.a_2;

/**
 * Reordering constants changes ordinal() and the order returned by getEntries().
 */
public enum BevelRouteStage {
   NOT_CREATE,
   CREATE,
   DRAWING,
   CONFIRM,
   UPLOAD_FINISH;

   // Entries built from values()
   private static final a_2 $ENTRIES = f_2.A(values());

   public static a_2 getEntries() {
      return $ENTRIES;
   }
}
