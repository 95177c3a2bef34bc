/*
 * Composable body that renders one z_2.b call with serialLambda as its content and a click handler
 * that runs the dismiss callback and then the confirm callback. The handler is a
 * DismissAndConfirmAction kept in the composer's remembered value, so recompositions reuse the
 * same instance until either callback changes.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.o_2

class ConfirmDialogContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // The body is skipped through skipToGroupEnd only when i masked with 0xB equals 2 and the
        // composer reports skipping; any other combination composes it again.
        if (i and 0xB != 2 || !(composer as ComposerImpl).skipping) {
            val dismiss: () -> Unit = onDismiss
            val confirm: () -> Unit = onConfirm
            val composerImpl = composer as ComposerImpl
            // Remembered click handler, recreated when either callback changes
            composerImpl.startReplaceableGroup(511388516)
            // Kotlin's Boolean or evaluates both sides, so changed() is called for both callbacks
            // on every pass, which keeps the composer's comparison for each one current.
            val changed = composerImpl.changed(dismiss) or composerImpl.changed(confirm)
            var remembered = composerImpl.rememberedValue()
            if (changed || remembered === o_2.a) {
                remembered = DismissAndConfirmAction(dismiss, confirm)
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
                serialLambda,
                composerImpl,
                805306368,
                510
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
