/*
 * Holds two RowScope composable bodies, fetched once at class load from getCancelButtonText() and
 * getCancelButtonLabel(), so all callers share the same two objects.
 */
package biz.selrevio.pilot.camera.ui.component;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;

public abstract class ComponentLambdas {
	public static final Function3<RowScope, Composer, Integer, Unit> componentLambda1 =
			CancelButtonTextKt.getCancelButtonText();
	public static final Function3<RowScope, Composer, Integer, Unit> componentLambda2 =
			CancelButtonLabelKt.getCancelButtonLabel();
}
