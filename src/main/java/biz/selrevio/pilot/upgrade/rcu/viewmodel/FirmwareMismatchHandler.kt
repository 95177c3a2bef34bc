package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): launched by LedStatusCollector when the
 * system LED reports a firmware mismatch that is not yet handled. It marks the check handled and runs
 * the firmware version check of the devices.
 */
class FirmwareMismatchHandler(private val viewModel: FirmwareMismatchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.firmwareCheck.markHandled()
        viewModel.checkFirmwareVersions()
    }
}
