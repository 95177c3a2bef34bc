package biz.selrevio.pilot.rcuservice.overlay;

import androidx.compose.ui.graphics.c0_2;

public abstract class OverlayColors {
   /**
    * Created once at class load; OverlayNotifyContent uses amberColor for every title.
    */
   public static final long amberColor = c0_2.d(4294929259L);
   public static final long greenColor = c0_2.d(4281150765L);
   public static final long blueColor = c0_2.d(4283058762L);
}
