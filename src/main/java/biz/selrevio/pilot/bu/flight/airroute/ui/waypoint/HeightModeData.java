/*
 * Pairs a waypoint HeightMode with a display name, so one height choice can be shown by its name
 * and read back as its mode.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint;

import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * 航点高度模式
 */
public final class HeightModeData {

   public static final int $stable = 0;
   private final HeightMode mode;
   private final String name;

   public HeightModeData(HeightMode mode, String name) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      // A null mode or name fails at once with an exception naming the parameter.
      Intrinsics.checkNotNullParameter(name, "name");
      this.mode = mode;
      this.name = name;
   }

   public final HeightMode getMode() {
      return this.mode;
   }

   public final String getName() {
      return this.name;
   }
}
