package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryVolt
import org.slf4j.helpers.g_2

class BatteryVoltageContent(
    private val batteryVolt: BatteryVolt?,
    private val modifier: Modifier,
    private val minVoltage: Float,
    private val maxVoltage: Float,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int?, Unit> {
    /**
     * The i argument is ignored. defaultFlags is passed on unchanged, while changed gets its low
     * bit set so the restart recomposes.
     */
    override fun invoke(composer: Composer?, i: Int?) {
        g_2.d(
            batteryVolt,
            modifier,
            minVoltage,
            maxVoltage,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
