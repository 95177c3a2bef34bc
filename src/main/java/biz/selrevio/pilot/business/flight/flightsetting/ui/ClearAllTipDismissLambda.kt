/*
 * Dismiss action that sets the clear-all tip dialog flag to false, so composables reading that
 * state see it closed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ClearAllTipDismissLambda(
    private val clearAllTipDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        clearAllTipDialog.value = false
    }
}
