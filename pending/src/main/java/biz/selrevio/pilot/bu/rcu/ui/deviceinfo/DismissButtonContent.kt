/*
 * A composable body that keeps a single CloseDialogAction for the current onDismiss across
 * recompositions and passes it to z_2.b together with DeviceInfoItemComposables.valueLambda.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer

class DismissButtonContent(
    private val onDismiss: () -> Unit,
    private val dirty: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The mask is applied before the comparison. With changed = 2, (2 and 11) is 2, so the
        // body is skipped whenever the composer is skipping. With changed = 0 the result is 0 and
        // the body always runs.
        if (changed and 11 != 2 || !composer.skipping) {
            // Remembers the click handler, keyed on onDismiss.
            composer.startReplaceableGroup(1157296644)
            val dismissChanged = composer.changed(this.onDismiss)
            var closeAction = composer.rememberedValue()
            // A new action is built only when onDismiss differs from the one seen last time, or
            // when the slot is still Composer.Empty on the first composition. Otherwise the stored
            // instance is reused.
            if (dismissChanged || closeAction === Composer.Empty) {
                closeAction = CloseDialogAction(this.onDismiss)
                composer.updateRememberedValue(closeAction)
            }

            composer.endReplaceableGroup()
            z_2.b(
                closeAction as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DeviceInfoItemComposables.valueLambda,
                composer,
                805306368,
                510
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
