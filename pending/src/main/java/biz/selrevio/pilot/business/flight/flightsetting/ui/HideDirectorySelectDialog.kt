package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.x1

class HideDirectorySelectDialog(
    private val showDirectorySelectState: x1<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only hides the directory-select dialog and touches no other state.
        showDirectorySelectState.value = false
    }
}
