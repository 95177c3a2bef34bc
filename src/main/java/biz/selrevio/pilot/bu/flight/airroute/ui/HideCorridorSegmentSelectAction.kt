/*
 * Hides the corridor segment selector by writing false to the Compose state that controls its
 * visibility.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class HideCorridorSegmentSelectAction(private val showCorridorSegmentSelectDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCorridorSegmentSelectDelegate.value = false
    }
}
