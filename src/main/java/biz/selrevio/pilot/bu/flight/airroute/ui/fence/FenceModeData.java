/*
 * Pairs a FenceMode, the way a fence is drawn, with a display name, so one drawing choice can be
 * shown by name and read back as its mode.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence;

import biz.selrevio.pilot.bu.flight.airroute.model.FenceMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * 电子围栏绘制方式
 */
public final class FenceModeData {

   public static final int $stable = 0;
   private final FenceMode mode;
   private final String name;

   public FenceModeData(FenceMode mode, String name) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      // A null mode or name fails at once with an exception naming the parameter.
      Intrinsics.checkNotNullParameter(name, "name");
      this.mode = mode;
      this.name = name;
   }

   public final FenceMode getMode() {
      return this.mode;
   }

   public final String getName() {
      return this.name;
   }
}
