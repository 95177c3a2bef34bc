/*
 * After a fixed wait, raises the view model's two busy flags if mismatches are still pending and
 * the user preference is off.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import common.isEnglish
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class FirmwareMismatchRecheck(
	private val viewModel: FirmwareMismatchViewModel
) {
	suspend fun recheck() {
		// 30 seconds; a mismatch list emptied during this wait ends the check with no change.
		delay(30_000)
		if (viewModel.pendingMismatches.value.isEmpty()) return
		val isEnabled = viewModel.userPreferencesRepository.isEnabled()
		if (!isEnabled) {
			// skyBusy takes the result of isEnglish(), while groundBusy is always set to true.
			viewModel.skyBusy.update { viewModel.context.isEnglish() }
			viewModel.groundBusy.update { true }
		}
	}
}
