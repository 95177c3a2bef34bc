/*
 * Holds every argument of one BatteryTopBar call and, when invoked with a Composer, calls
 * BatteryTopBar again with the same captured values and that composer. The incoming p2 is not
 * read. The flag value passed on is changed with its lowest bit set, run through y_2.r, so changed
 * 6 goes in as 7. The default value is handed over unchanged.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composer
import composables.BatteryTopBar
import kotlin.jvm.internal.Lambda
import app.logfile.BatteryDisplayType

/**
 * Lambda(2) declares arity 2, matching invoke's Composer and Int parameters.
 */
class BatteryInfoComposeLambda(
    private val batteryInfoDisplayType: BatteryDisplayType,
    private val capacityPercent: Int,
    private val voltage: Float,
    private val current: Float,
    private val currentConsumed: Int,
    private val isLowVoltage: Boolean,
    private val isCriticalLowVoltage: Boolean,
    private val isLowBatteryPercentage: Boolean,
    private val isCriticalLowBatteryPercentage: Boolean,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        BatteryTopBar(
            batteryInfoDisplayType,
            capacityPercent,
            voltage,
            current,
            currentConsumed,
            isLowVoltage,
            isCriticalLowVoltage,
            isLowBatteryPercentage,
            isCriticalLowBatteryPercentage,
            p1,
            androidx.compose.runtime.y_2.r(changed or 1),
            default
        )
    }
}
