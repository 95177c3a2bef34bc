/*
 * Asks the controller for a lens's state and, when the answer is non-null, reapplies the view
 * model's camera settings in a fixed order.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraLensType2
import kotlinx.coroutines.CoroutineScope

class SwitchLensCoroutine(private val viewModel: CameraViewModel,
                            private val cameraLensType: CameraLensType2
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val ispParams = viewModel.cameraController?.queryLensState(cameraLensType)
        // The returned value itself is not passed on; it only gates the sequence, which begins
        // with the ISP defaults before the specific parameter groups.
        ispParams?.let {
            viewModel.applyIspDefaults()
            viewModel.applyIsoParams()
            viewModel.applyMeterModel()
            viewModel.applyShutter()
            viewModel.applyCameraParams()
            viewModel.applyAwb()
            viewModel.applyImageAdjust()
            viewModel.applyFrameParams()
        }
    }
}
