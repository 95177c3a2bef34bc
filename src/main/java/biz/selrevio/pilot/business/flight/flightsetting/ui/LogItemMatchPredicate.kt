/*
 * Matches any FlightLogItem whose id equals the held item's id, whatever its other fields.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem

class LogItemMatchPredicate(
    private val logItem: FlightLogItem
) : (FlightLogItem) -> Boolean {
    override fun invoke(it: FlightLogItem) = it.id == logItem.id
}
