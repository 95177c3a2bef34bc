/*
 * Sends temp and isHot to setCameraSwitch, and yields null when no controller exists.
 */
package biz.selrevio.pilot.business.camera.viewmodels

class SetThermalTemperature(
    private val viewModel: CameraViewModel,
    private val isHot: Boolean,
    private val temp: Int,
) {
    suspend operator fun invoke() = viewModel.cameraController?.setCameraSwitch(temp, isHot)
}
