/*
 * Runs a FirmwareMismatchLoadTask for the view model inside the coroutine context x1.b and
 * suspends until it finishes.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.x1

internal class FirmwareMismatchLoader(
	private val viewModel: FirmwareMismatchViewModel
) {
	suspend fun load() {
		withContext(x1.b) {
			FirmwareMismatchLoadTask(viewModel).run()
		}
	}
}
