package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.camera.model.CameraName

/**
 * Top bar showing cameraName with a back action.
 */
fun CameraFileHeader(
    cameraName: CameraName,
    onBack: () -> Unit,
): @Composable () -> Unit = {
        CameraFileTopBar(
            cameraName,
            onBack,
        )
}
