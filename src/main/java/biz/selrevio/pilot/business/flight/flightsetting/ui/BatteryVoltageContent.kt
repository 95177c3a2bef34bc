/*
 * Returns a composable lambda that captures the battery voltage, modifier and minimum and maximum
 * voltage, and passes them unchanged to d each time it is composed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryVolt
import org.slf4j.helpers.d

fun BatteryVoltageContent(
    batteryVolt: BatteryVolt,
    modifier: Modifier,
    minVoltage: Float,
    maxVoltage: Float,
): @Composable () -> Unit = {
        d(
            batteryVolt,
            modifier,
            minVoltage,
            maxVoltage,
        )
}
