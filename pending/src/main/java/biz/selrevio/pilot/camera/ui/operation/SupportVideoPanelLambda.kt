/*
 * Runs a stored ComposeTextUtils.SupportVideoPanel call, whose view model and
 * supportVideoDisplayMode flag are fixed at construction, against the Composer that invoke
 * receives.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import flightsetting.ui.ComposeTextUtils

class SupportVideoPanelLambda(
    private val controlViewModel: CameraControlViewModel,
    private val supportVideoDisplayMode: Boolean,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Only the stored changed, with bit 0 set, and default reach the call; invoke's flags do
        // not.
        ComposeTextUtils.SupportVideoPanel(
            controlViewModel,
            supportVideoDisplayMode,
            composer,
            y_2.r(changed or 1),
            default
        )
    }
}
