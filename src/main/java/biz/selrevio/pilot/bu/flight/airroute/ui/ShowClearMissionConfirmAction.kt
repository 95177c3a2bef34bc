/*
 * Makes the clear-mission confirmation visible by setting its state to true; no mission data is
 * changed here.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class ShowClearMissionConfirmAction(private val displayClearMissionConfirmDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        displayClearMissionConfirmDelegate.value = true
    }
}
