/*
 * Sets showDialog to true when invoked; repeated calls leave it true with no other effect.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ShowDialogAction2(
    private val showDialog: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        showDialog.value = true
    }
}
