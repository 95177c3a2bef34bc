/*
 * Renders ComposeTextUtils.ConfirmDialog with the stored onConfirm callback each time this
 * (Composer, Int) callback runs.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import flightsetting.ui.ComposeTextUtils

internal class ConfirmDialogContent(
    private val onConfirm: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming p2 is ignored, and the stored changed value, with bit 0 set, goes through
     * y_2.r.
     */
    override fun invoke(p1: Composer, p2: Int) =
        ComposeTextUtils.ConfirmDialog(onConfirm, p1, y_2.r(changed or 1))
}
