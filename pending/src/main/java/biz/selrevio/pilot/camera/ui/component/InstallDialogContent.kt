/*
 * Captures the install status plus cancel and dismiss callbacks so showInstallState can be
 * recomposed later; each invoke ignores the passed $changed and sets the lowest bit of the
 * captured flags.
 */
package biz.selrevio.pilot.camera.ui.component

import app.camera.AIModelInstallStatus
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import dialogs.showInstallState

class InstallDialogContent(
    private val installState: AIModelInstallStatus,
    private val onCancelCallback: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        showInstallState(installState, onCancelCallback, onDismiss, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
