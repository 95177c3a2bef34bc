package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CompletableDeferred

internal object KeySettingLoader {
    suspend fun load(viewModel: KeySettingViewModel) {
        val rcuServiceController = viewModel.rcuServiceController ?: return
        // The service answers asynchronously by completing this deferred.
        rcuServiceController.keySettingsResult = CompletableDeferred()
        // Sent only after the fresh deferred is stored, so the reply completes this one.
        rcuServiceController.rcuService?.requestKeySettings()
        val list = rcuServiceController.keySettingsResult.await()
        // A null reply leaves settingsState unchanged.
        if (list != null) {
            val settingsState = viewModel.settingsState
            settingsState.emit(list)
        }
    }
}
