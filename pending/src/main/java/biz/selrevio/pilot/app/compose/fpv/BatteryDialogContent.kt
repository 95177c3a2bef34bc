/*
 * Adapts BatteryInfoDialog to a function of a composer and flags. It forwards the stored modifier,
 * battery info and confirm callback to the dialog.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.core.flycontrol.controller.microservices.battery.SmartBatteryInfo
import compose.BatteryInfoDialog

class BatteryDialogContent(
    private val modifier: androidx.compose.ui.s_2,
    private val info: SmartBatteryInfo,
    private val onConfirm: () -> Unit,
    private val changed: Int
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        // The flags argument of invoke is ignored. The stored changed value, with its lowest bit
        // forced on, goes through y_2.r instead.
        BatteryInfoDialog(modifier, info, onConfirm, composer, androidx.compose.runtime.y_2.r(changed or 1))
    }
}
