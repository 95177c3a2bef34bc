/*
 * Wraps a CameraControlViewModel as a (Composer, Int) content function that renders
 * PhotoFrameHeating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import screens.PhotoFrameHeating

internal class SetupContent(private val viewModel: CameraControlViewModel,
                   private val changed: Int) : (Composer?, Int) -> Unit {
    /**
     * Ignores the Int argument and passes the stored changed mask with bit 0 forced on.
     */
    override fun invoke(p1: Composer?, i: Int) {
        PhotoFrameHeating(viewModel, p1, updateChangedFlags(changed or 1))
    }
}
