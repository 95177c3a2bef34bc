/*
 * Composable body that renders one z_2.b call with statusLambda as its content and a click handler
 * that only runs the dismiss callback. The handler, a DialogDismissAction, is kept in the
 * composer's remembered value, and it is rebuilt only when the dismiss callback changes or the
 * remembered value is o_2.a.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.o_2

class DismissDialogContent(
    private val onDismiss: () -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // When i masked with 0xB equals 2 and the composer reports skipping, the whole body is
        // skipped through skipToGroupEnd; otherwise it is composed again.
        if (i and 0xB != 2 || !(composer as ComposerImpl).skipping) {
            val dismiss: () -> Unit = onDismiss
            val composerImpl = composer as ComposerImpl
            // Remembered click handler, recreated when the callback changes
            composerImpl.startReplaceableGroup(1157296644)
            val changed = composerImpl.changed(dismiss)
            var remembered = composerImpl.rememberedValue()
            if (changed || remembered === o_2.a) {
                remembered = DialogDismissAction(dismiss)
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.u(false)
            z_2.b(
                remembered as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                statusLambda,
                composerImpl,
                805306368,
                510
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
