/*
 * When isStandard94OrPro94Model holds, waits 500 ms, refreshes the RCU service, then sends each
 * latest text to TopBarCollector.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.delay
import util.isStandard94OrPro94Model

internal suspend fun TopBarViewModel.topBarStatusPollCoroutine() {
    if (!isStandard94OrPro94Model()) {
        return
    }
    delay(500L)
    // A null controller or text flow ends polling silently.
    val rcuServiceController = rcuServiceController ?: return
    rcuServiceController.rcuService?.refresh()
    val lifecycleAwareLatestTextFlow = rcuServiceController.lifecycleAwareLatestTextFlow ?: return
    lifecycleAwareLatestTextFlow.collect(TopBarCollector(this, 5))
}
