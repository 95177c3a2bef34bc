/*
 * Packages a modifier, a CameraViewModel and an integer as a two-argument function, so that each
 * call forwards them, together with the first argument, to g_2.k.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import org.slf4j.helpers.g_2

internal class ControlPanelComposable(
    private val modifier: s_2,
    private val controlViewModel: CameraViewModel,
    private val changed: Int
) : Function2<p, Int, Unit> {
    /**
     * The Int argument is ignored; changed goes on with its lowest bit forced on, so 4 becomes 5
     * and 5 stays 5.
     */
    override fun invoke(data: p, gesture: Int) {
        g_2.k(
            modifier,
            controlViewModel,
            data,
            y_2.r(changed or 1)
        )
    }
}
