/*
 * Returns a composable lambda that passes item and temperatureUnit to J. Nothing runs until the
 * lambda is composed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.flightsetting.model.ImuItem
import app.logfile.StatusEnum
import org.slf4j.helpers.J

fun TemperatureItemComposable(
	item: ImuItem,
	temperatureUnit: StatusEnum,
): @Composable () -> Unit = {
		J(item, temperatureUnit)
}
