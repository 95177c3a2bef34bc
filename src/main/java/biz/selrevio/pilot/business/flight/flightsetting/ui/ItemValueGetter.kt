package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem

/**
 * 将 item 的 progress 作为 value 提供
 */
class ItemValueGetter(val item: CompassItem) : () -> Float {
    override fun invoke(): Float {
        // Reads progress on each call instead of capturing it once, so the value follows later
        // changes to the item.
        return item.progress
    }

}
