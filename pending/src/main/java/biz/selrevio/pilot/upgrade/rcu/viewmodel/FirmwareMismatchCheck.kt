/*
 * When mismatches are pending and the user preference does not ignore them, marks the ground side
 * busy and refreshes the sky busy flag from app settings.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update
import settings.AppSettingScreens

class FirmwareMismatchCheck(
    private val viewModel: FirmwareMismatchViewModel,
) {
    suspend operator fun invoke() {
        if (viewModel.pendingMismatches.value.isNotEmpty()) {
            if (!viewModel.userPreferencesRepository.isMismatchIgnored()) {
                viewModel.skyBusy.update { AppSettingScreens.isSkyBusy(viewModel.context) }
                viewModel.groundBusy.update { true }
            }
        }
    }
}
