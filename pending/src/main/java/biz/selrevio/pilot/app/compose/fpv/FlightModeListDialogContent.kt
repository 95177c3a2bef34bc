/*
 * Shows MissionListDialog when invoked, passing the current flight mode, the selectable items, and
 * the dismiss and confirm handlers.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.app.viewmodels.FlightModeItem

internal class FlightModeListDialogContent(
    private val currentFlightMode: FlightMode,
    private val items: List<FlightModeItem>,
    private val onDisMiss: () -> Unit,
    private val onConfirm: (FlightMode) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * p2 is unused, and the stored changed flags, with bit 0 forced on, pass through y_2.r.
     */
    override fun invoke(p1: Composer, p2: Int) =
        MissionListDialog(currentFlightMode, items, onDisMiss, onConfirm, p1, y_2.r(changed or 1))
}
