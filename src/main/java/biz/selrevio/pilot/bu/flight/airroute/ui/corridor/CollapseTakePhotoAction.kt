/*
 * Closes a dropdown by setting its expanded state to false, and it changes nothing else.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState

internal class CollapseTakePhotoAction(
    private val expandedTakePhotoMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandedTakePhotoMode.value = false
    }
}
