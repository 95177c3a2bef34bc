/*
 * Marks the activation reminder as shown, asks AppSettingViewModel to set the burn activation
 * reminder in its coroutine scope, and opens the drawer.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import kotlinx.coroutines.launch

class ReminderActivationAction(
    private val appSettingViewModel: AppSettingViewModel,
    private val drawerState: MutableState<Boolean>,
    private val hasReminderActivation: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        hasReminderActivation.value = true
        // launch returns at once, so the drawer opens before setBurnActivationReminder finishes,
        // and the job is cancelled if the view model is cleared.
        appSettingViewModel.viewModelScope.launch {
            appSettingViewModel.setBurnActivationReminder()
        }
        drawerState.value = true
    }
}
