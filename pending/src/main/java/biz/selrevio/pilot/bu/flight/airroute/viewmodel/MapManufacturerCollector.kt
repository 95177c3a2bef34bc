/*
 * Collects map manufacturer values and copies each one, after logging it, into the view model's
 * _mapManufacturer state.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2
import mapsettings.Manufacturer

internal class MapManufacturerCollector(
    private val viewModel: AirRouteViewModel
) : FlowCollector<Manufacturer> {
    override suspend fun emit(value: Manufacturer) {
        Log2.debug("mapManufacturer: $value", "AirRouteViewModel")
        viewModel._mapManufacturer.value = value
    }
}
