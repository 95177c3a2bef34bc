/*
 * Reports through onResult whether the storage controller is busy for the current control mode,
 * and reports false when no controller is set.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import x5.ControlModeState

class StorageResultReporter(
    private val viewModel: FlyControlViewModel,
    private val onResult: (Boolean) -> Unit
) {

    suspend operator fun invoke() {
        val controlModeState = viewModel.controlModeState.value as ControlModeState?
        onResult(
            viewModel.storageController?.isStorageBusy(
                controlModeState?.mode ?: 1.toByte()
            ) ?: false
        )
    }
}
