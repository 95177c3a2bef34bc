/*
 * Captures the model name, both camera view models and the caller's change flags, then replays one
 * ComposeTextUtils.OperationScreen call with them on whichever Composer it is invoked with.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel
import flightsetting.ui.ComposeTextUtils
import kotlin.jvm.internal.Lambda

// Re-runs OperationScreen with the captured arguments when its scope recomposes.
internal class OperationScreenWrapper(
    private val modelName: String,
    private val mavLinkControlViewModel: MavlinkCameraViewModel,
    private val controlViewModel: CameraControlViewModel,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The flags come from the captured value, not from p2; the lowest bit is set before
        // updateChangedFlags adjusts them, so a captured 6 enters as 7.
        ComposeTextUtils.OperationScreen(
            modelName = modelName,
            mavLinkControlViewModel = mavLinkControlViewModel,
            controlViewModel = controlViewModel,
            existingComposer = p1,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
