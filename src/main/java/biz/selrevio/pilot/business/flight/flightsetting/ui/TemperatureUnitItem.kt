package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.logfile.StatusEnum
import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem

/**
 * Temperature unit item for flight settings
 */
fun TemperatureUnitItem(
    items: List<EscItem>,
    temperatureUnit: State<StatusEnum>
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    org.slf4j.helpers.z(items[i], temperatureUnit.value)
}
