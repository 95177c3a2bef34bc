/*
 * When invoked, it replaces the held OSD setting with a copy that carries the captured font type.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting

// Stores the chosen font type in the edited OSD setting.
class SelectFontTypeAction(
    private val fontType: FontSize,
    private val editSetting: MutableState<OsdInfoSetting>,
) : () -> Unit {

    override fun invoke() {
        val state = editSetting
        // Assigning a new copy, rather than changing the old value in place, is what lets readers
        // of this state see the change.
        state.value = state.value.copy(osdFontType = fontType)
    }
}
