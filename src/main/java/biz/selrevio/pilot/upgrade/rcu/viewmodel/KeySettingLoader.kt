/*
 * Puts a new deferred on the service controller, starts calibration and suspends until the service
 * completes the deferred. A non-null button-mode list is then emitted into keySettingsState.
 * Without a controller it returns at once.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CompletableDeferred

internal object KeySettingLoader {
    suspend fun load(viewModel: KeySettingViewModel) {
        val rcuServiceController = viewModel.serviceController ?: return
        // The service answers asynchronously by completing this deferred.
        rcuServiceController.buttonModesDeferred = CompletableDeferred()
        rcuServiceController.service?.startCalibration()
        val list = rcuServiceController.buttonModesDeferred!!.await()
        if (list != null) {
            val settingsState = viewModel.keySettingsState
            settingsState.emit(list)
        }
    }
}
