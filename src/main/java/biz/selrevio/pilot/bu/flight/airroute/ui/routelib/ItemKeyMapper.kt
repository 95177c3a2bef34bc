/*
 * Turns a per-mission key function into an index-based one by reading items[index]. Keys may not
 * be null.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

class ItemKeyMapper(
    private val key: (Mission2) -> Any,
    private val items: List<Mission2>
) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index])
}
