/*
 * Marks the view model connected, applies the given config, then calls finishCallback.
 */
package biz.selrevio.pilot.gnss.viewmodel

import kotlinx.coroutines.flow.update
import rtk.RtkConfig

internal suspend fun RTKControlViewModel.waitReady(
    target: RtkConfig?,
    finishCallback: () -> Unit
) {
    isConnected.update { true }
    applyRtkConfig(target)
    finishCallback()
}
