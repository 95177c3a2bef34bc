/*
 * A predicate that is true for any flight log item whose id equals the captured item's id; no
 * other field is compared.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem

/**
 * 日志项匹配器
 */
class LogItemMatcher(private val logItem: FlightLogItem) : (FlightLogItem) -> Boolean {
    override fun invoke(item: FlightLogItem): Boolean {
        return item.id == logItem.id
    }
}
