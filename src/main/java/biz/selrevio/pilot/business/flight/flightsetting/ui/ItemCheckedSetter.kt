/*
 * Checkbox callback that writes the new checked flag directly onto the given ParamCompareItem, so
 * the item itself holds the state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamCompareItem

class ItemCheckedSetter(private val item: ParamCompareItem) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        item.checked = checked
    }
}
