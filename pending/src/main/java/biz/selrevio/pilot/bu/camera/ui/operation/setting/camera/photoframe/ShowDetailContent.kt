/*
 * Holds a CameraControlViewModel so that ShowDetail can be supplied wherever a (Composer, Int)
 * content function is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import flightsetting.ShowDetail

internal class ShowDetailContent(private val controlViewModel: CameraControlViewModel,
                        private val changed: Int) : (Composer?, Int) -> Unit {
    /**
     * The composer is passed through, and the Int is dropped in favour of the captured mask ORed
     * with 1.
     */
    override fun invoke(p1: Composer?, i: Int) {
        ShowDetail(controlViewModel, p1, updateChangedFlags(changed or 1))
    }
}
