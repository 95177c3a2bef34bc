/*
 * Reads the compass item's progress again on every call and may return null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem

class ItemValueProvider(
    private val item: CompassItem
) : Function0<Float?> {
    override fun invoke(): Float? {
        return item.progress
    }
}
