package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.camera.model.CameraName
import flightsetting.ui.ComposeTextUtils

/**
 * Top bar showing cameraName with a back action. It passes the captured changed flags with bit 0
 * set.
 */
class CameraFileHeader(
    private val cameraName: CameraName,
    private val onBack: () -> Unit,
    private val changed: Int
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        flags: Int
    ) {
        ComposeTextUtils.CameraFileTopBar(
            cameraName,
            onBack,
            composer,
            y_2.r(changed or 1)
        )
    }
}
