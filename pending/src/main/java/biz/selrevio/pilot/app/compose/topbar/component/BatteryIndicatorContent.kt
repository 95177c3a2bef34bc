/*
 * Wraps a battery status bar call as a (Composer, Int) function, so it can be run later with the
 * battery info, modifier and flags captured at construction.
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import composables.BatteryStatusBar

import biz.selrevio.core.flycontrol.controller.microservices.battery.SmartDroneBatteryInfo

internal class BatteryIndicatorContent(
    private val data: SmartDroneBatteryInfo,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // The caller's int is ignored; the captured changed flags get their lowest bit set and go
        // through updateChangedFlags.
        BatteryStatusBar(data, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
