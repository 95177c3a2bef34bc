/*
 * Runs until the receiver scope is cancelled, each pass firing five top-bar jobs into the model's
 * viewModelScope, so cancelling the loop stops new passes but not jobs already launched.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Relaunches the top bar's update jobs once a second while the scope is active.
 */
internal suspend fun CoroutineScope.topBarRefreshLoop(model: TopBarViewModel) {
    while (isActive) {
        model.viewModelScope.launch { TopBarLowValueCheckJob(model) }
        model.viewModelScope.launch { TopBarCriticalUpdate(model) }
        model.viewModelScope.launch { TopBarParameterUpdateJob(model) }
        model.viewModelScope.launch { TopBarBatteryContinuation(model) }
        model.viewModelScope.launch { TopBarProgressUpdater(model) }
        // Launched jobs are not awaited, so a pass can start while earlier ones still run.
        delay(1000L)
    }
}
