/*
 * Runs the firmware mismatch cleanup under NonCancellable, so it finishes even when the caller is
 * cancelled.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun FirmwareMismatchWorker(viewModel: FirmwareMismatchViewModel) {
    val cleanup = FirmwareMismatchCleanup(viewModel)
    withContext(NonCancellable) {
        cleanup()
    }
}
