/*
 * Wraps a ButtonComponents.ConfirmDialog call as a composable function object that captures the
 * dismiss and confirm callbacks together with the caller's changed flags.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.ButtonComponents

/** @see ButtonComponents.ConfirmDialog */
class ConfirmDialogContent6(
    private val onDismissRequest: () -> Unit,
    private val sureCallback: (Any?) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; the stored flags get bit 1 set and pass through
        // updateChangedFlags.
        ButtonComponents.ConfirmDialog(onDismissRequest, sureCallback, composer, updateChangedFlags(changed or 1))
    }
}
