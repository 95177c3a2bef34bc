/*
 * Defines three Compose color constants, each converted once at class load by ColorKt.Color from a
 * packed ARGB long.
 */
package biz.selrevio.pilot.rcuservice.overlay;

import androidx.compose.ui.graphics.ColorKt;

public abstract class OverlayColors {
   public static final long amberColor = ColorKt.Color(4294929259L);
   public static final long greenColor = ColorKt.Color(4281150765L);
   public static final long blueColor = ColorKt.Color(4283058762L);
}
