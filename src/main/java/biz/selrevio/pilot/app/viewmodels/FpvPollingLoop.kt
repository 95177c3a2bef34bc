/*
 * Retries pending RID reports every 9000 ms while the given scope stays active.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun FpvViewModel.FpvPollingLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        // The first retry waits a full 9000 ms. Cancelling during the wait ends the loop.
        delay(9000)

        retryPendingRidReports()
    }
}
