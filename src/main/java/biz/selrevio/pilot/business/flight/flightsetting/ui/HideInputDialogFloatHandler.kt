package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Clears the input-dialog flag first and then passes the float to the edit callback. The dialog
 * state is therefore already false when the callback runs.
 */
class HideInputDialogFloatHandler(
    private val editValueCallback: (Float) -> Unit,
    private val showInputDialog: MutableState<Boolean>
) : (Float) -> Unit {
    override fun invoke(floatValue: Float) {
        showInputDialog.value = false
        editValueCallback.invoke(floatValue)
    }
}
