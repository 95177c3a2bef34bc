/*
 * Converts a device reading, together with whatever latestMetDataOrNull returns, into a model
 * entry and buffers it in the repository.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.airspace.database.FlightDbSync
import messages.MeteorologicalDevice

/**
 * Saves a meteorological device reading to the database.
 */
internal suspend fun MeteorologicalViewModel.meteorologicalDeviceSaver(
    device: MeteorologicalDevice,
) {
    val metDataValue = this.latestMetDataOrNull()
    val entry = FlightDbSync.convertToModel(device, metDataValue)
    meteorologicalRepository.bufferRecord(entry)
}
