package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting

// Hands the edited OSD setting to the confirm callback.
class ConfirmAction(
    private val onConfirm: (OsdInfoSetting) -> Unit,
    private val editSetting: MutableState<OsdInfoSetting>,
) : () -> Unit {

    /**
     * Reads editSetting when clicked, so the callback gets the latest edits, not the value at
     * creation.
     */
    override fun invoke() {
        onConfirm(editSetting.value)
    }
}
