package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AppSettingViewModel.appSettingReloader() {
    // Returns at once; the check runs in the view model scope.
    viewModelScope.launch(block = CheckUpgradeContinuation(this, false))
}
