package biz.selrevio.pilot.rcuservice.overlay;

import androidx.compose.runtime.internal.g_2;

public abstract class ComposeLambdas {
   /**
    * Created once at class load, so every use shares this same object wrapping
    * ConfirmContent.INSTANCE.
    */
   public static final g_2 composableLambda = new g_2(
      false, -576906841, ConfirmContent.INSTANCE
   );
}
