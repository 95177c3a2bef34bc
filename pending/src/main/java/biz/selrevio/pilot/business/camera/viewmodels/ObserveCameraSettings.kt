/*
 * Collects the settings flow into a CameraSettingCollector and suspends for as long as collection
 * runs.
 */
package biz.selrevio.pilot.business.camera.viewmodels

class ObserveCameraSettings(
    private val viewModel: CameraSettingViewModel
) {
    suspend operator fun invoke() {
        viewModel.settingsFlow.collect(CameraSettingCollector(viewModel, 0))
    }
}
