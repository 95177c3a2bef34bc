/*
 * Turns each preferences snapshot from the view model's DataStore into a CameraStoreObj and emits
 * it on cameraStoreFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.datastore.preferences.core.booleanPreferencesKey

class DataStoreCollectJob(val viewModel: CameraControlViewModel) {

    suspend operator fun invoke() {
        val cdataStore = CameraControlViewModel.getDataStore(viewModel.context)
        cdataStore.data.collect {
            // Missing keys read as null, so a fresh store yields both fields null.
            val cameraStoreObj = CameraStoreObj(showGimbalCtrlPanel = it[booleanPreferencesKey("showGimbalCtrlPanel")],
                showLockMode = it[booleanPreferencesKey("showLockMode")],)
            viewModel.cameraStoreFlow.emit(cameraStoreObj)
        }
    }
}
