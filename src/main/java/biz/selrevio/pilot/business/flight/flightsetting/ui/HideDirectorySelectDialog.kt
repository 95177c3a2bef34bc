/*
 * Closes the directory selection dialog by setting its shared visibility state to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HideDirectorySelectDialog(
    private val showDirectorySelectState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDirectorySelectState.value = false
    }
}
