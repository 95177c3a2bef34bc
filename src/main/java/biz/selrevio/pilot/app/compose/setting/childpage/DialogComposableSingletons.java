/*
 * Holds, as one static field, the composable returned by
 * DeactiveReasonTextKt.getDeactiveReasonText(), read once when the class loads.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public abstract class DialogComposableSingletons {
    public static final Function2<Composer, Integer, Unit> dialogComposable = DeactiveReasonTextKt.getDeactiveReasonText();

}
