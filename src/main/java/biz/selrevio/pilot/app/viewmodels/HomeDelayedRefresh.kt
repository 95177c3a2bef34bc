/*
 * Waits three seconds, then has the home view model update its cached image.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.delay

internal class HomeDelayedRefresh(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        delay(3000L)
        viewModel.updateLocalCacheImage()
    }
}
