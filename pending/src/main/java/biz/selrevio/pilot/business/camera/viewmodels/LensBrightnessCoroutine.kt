/*
 * Waits 300 ms and then asks the view model's camera controller to set the brightness of one lens.
 * It reapplies the ISP defaults only when the controller reports success.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraLensType2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LensBrightnessCoroutine(private val viewModel: CameraViewModel,
                              private val cameraLensType: CameraLensType2,
                              private val brightness: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(300)  // 短暂延迟后再设置
        val frameSet = viewModel.cameraController?.setBrightness(
            cameraLensType,
            brightness
        )
        // A missing controller and a false or null result all skip the reapply step.
        if (frameSet == true) {
            viewModel.applyIspDefaults()
        }
    }
}
