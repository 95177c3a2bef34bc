/*
 * Holds every argument of one ComposeTextUtils.OperationContent call, so that call can be run
 * again with whatever Composer invoke receives.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel
import app.camera.Manufacturer
import app.camera.StreamType
import flightsetting.ui.ComposeTextUtils

class OperationContentLambda(
    private val modifier: Modifier,
    private val manufacturer: Manufacturer,
    private val controlViewModel: CameraControlViewModel,
    private val mavLinkControlViewModel: MavlinkCameraViewModel,
    private val streamType: StreamType,
    private val onCameraFileClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags given to invoke are not forwarded. Instead, changed has its lowest bit forced
        // on before y_2.r, so 6 becomes 7 while 7 stays 7, and default goes through unchanged.
        ComposeTextUtils.OperationContent(
            modifier,
            manufacturer,
            controlViewModel,
            mavLinkControlViewModel,
            streamType,
            onCameraFileClick,
            composer,
            y_2.r(changed or 1),
            default
        )
    }
}
