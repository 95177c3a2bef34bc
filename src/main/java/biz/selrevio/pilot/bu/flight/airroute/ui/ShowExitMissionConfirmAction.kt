/*
 * Sets the exit-mission confirmation's visibility state to true; the exit itself is left to
 * whatever observes that state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class ShowExitMissionConfirmAction(private val displayExitMissionConfirmDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        displayExitMissionConfirmDelegate.value = true
    }
}
