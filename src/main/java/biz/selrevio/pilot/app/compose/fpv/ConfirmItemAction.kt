/*
 * Binds one FlightModeItem to a confirm callback, so a click with no arguments passes that item.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FlightModeItem

class ConfirmItemAction(
    private val onConfirm: (FlightModeItem) -> Unit,
    private val item: FlightModeItem
) : () -> Unit {
    override fun invoke() {
        onConfirm(item)
    }
}
