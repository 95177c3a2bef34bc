/*
 * Captures the title, progress, message and both callbacks of one
 * FlightSettingComposables.ProgressDialog call so it can be run again as a (Composer, Int)
 * function.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import flightsetting.ui.FlightSettingComposables

internal class ProgressDialogWrapper(
    private val title: String,
    private val progress: Int,
    private val message: String,
    private val onProgressDialogDismiss: () -> Unit,
    private val onCancel: (() -> Unit)?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores composerFlags and passes the saved changed mask with bit 0 forced on. The saved
     * default mask is passed unchanged.
     */
    override fun invoke(composer: Composer, composerFlags: Int) {
        FlightSettingComposables.ProgressDialog(
            title,
            progress,
            message,
            onProgressDialogDismiss,
            onCancel,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
