/*
 * Handles the user's choice in the exit-confirmation dialog. It hides the dialog, saves the
 * never-prompt choice, then exits the app after a short pause.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppPreferenceDirectSave
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class ExitConfirmHandler(
    private val disPlayExitConfirm: MutableState<Boolean>,
    private val appViewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val exitApp: () -> Unit
) : (Boolean) -> Unit {

    override fun invoke(neverPrompt: Boolean) {
        disPlayExitConfirm.value = false
        // The save runs in the view model's scope, so it does not depend on the caller-supplied
        // scope that later exits the app.
        appViewModel.viewModelScope.launch {
            AppPreferenceDirectSave(appViewModel, neverPrompt)
        }
        scope.launch {
            // The 300 ms pause lets the dialog close before exitApp runs; the pause does not wait
            // for the save to finish.
            delay(300)
            exitApp()
        }
    }
}
