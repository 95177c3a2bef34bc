/*
 * Pairs a TakePhotoMode with a display name, so one capture choice can be shown by its name and
 * read back as its mode. Both values are fixed when the object is built.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor;

import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * 拍照方式
 */
public final class TakePictureModeData {

   public static final int $stable = 0;
   private final TakePhotoMode mode;
   private final String name;

   public TakePictureModeData(TakePhotoMode mode, String name) {
      // A null mode or name fails at once with an exception naming the parameter, so the getters
      // never return null.
      Intrinsics.checkNotNullParameter(mode, "mode");
      Intrinsics.checkNotNullParameter(name, "name");
      this.mode = mode;
      this.name = name;
   }

   public final TakePhotoMode getMode() {
      return this.mode;
   }

   public final String getName() {
      return this.name;
   }
}
