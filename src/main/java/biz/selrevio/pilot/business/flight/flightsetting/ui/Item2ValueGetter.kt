package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem

/**
 * Reads the item's progress on each call, so the result may be null or change between calls.
 */
class Item2ValueGetter(
    private val item2: CompassItem
) : () -> Float? {
    override fun invoke(): Float? {
        return item2.progress
    }
}
