/*
 * Hides a dialog by setting its shared visibility flag to false, which recomposes any readers.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.MutableState

internal class HideOverlayDialogAction(
    private val displayOverlayDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        displayOverlayDialog.value = false
    }
}
