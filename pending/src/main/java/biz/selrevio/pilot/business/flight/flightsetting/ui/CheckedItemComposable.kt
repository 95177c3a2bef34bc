/*
 * Lets ButtonComponents.CheckedItem be called again as a function that takes a Composer. The item,
 * callback and change bits are captured when the wrapper is created.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamCompareItem
import components.ButtonComponents

class CheckedItemComposable(
	private val item: ParamCompareItem,
	private val checkedCallback: (Any) -> Any,
	private val changed: Int
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, flags: Int) {
		// The incoming flags go unused. The captured changed value has its lowest bit set by or 1
		// (6 becomes 7) before updateChangedFlags.
		ButtonComponents.CheckedItem(item, checkedCallback, composer, updateChangedFlags(changed or 1))
	}
}
