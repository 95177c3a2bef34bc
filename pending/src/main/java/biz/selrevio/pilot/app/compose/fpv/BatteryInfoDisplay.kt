/*
 * Redraws the smart battery info block with the modifier and info captured at construction, and
 * ignores the incoming changed value.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.battery.SmartDroneBatteryInfo
import flightsetting.ui.ComposeTextUtils

class BatteryInfoDisplay(
    private val modifier: Modifier,
    private val info: SmartDroneBatteryInfo,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the stored flags with the lowest bit set, and updateChangedFlags adjusts them
        // before they go to BatteryInfo.
        ComposeTextUtils.BatteryInfo(
            modifier,
            info,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
