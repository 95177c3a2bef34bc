/*
 * Holds one ComposableLambda, created once at class load around
 * ConfirmContentKt.getConfirmContent() with a fixed key and tracked set to false.
 */
package biz.selrevio.pilot.rcuservice.overlay;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(
      -576906841, false, ConfirmContentKt.getConfirmContent()
   );
}
