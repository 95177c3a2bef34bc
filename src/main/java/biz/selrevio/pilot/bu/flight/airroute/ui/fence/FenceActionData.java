/*
 * Pairs an int fence action code with a display name; both are fixed when the object is built.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence;

import kotlin.jvm.internal.Intrinsics;

/**
 * 电子围栏动作数据
 */
public final class FenceActionData {

   public static final int $stable = 0;
   private final int fenceAction;
   private final String name;

   public FenceActionData(int fenceAction, String name) {
      // Only name is checked, because the primitive int action can never be null.
      Intrinsics.checkNotNullParameter(name, "name");
      this.fenceAction = fenceAction;
      this.name = name;
   }

   public final int getFenceAction() {
      return this.fenceAction;
   }

   public final String getName() {
      return this.name;
   }
}
