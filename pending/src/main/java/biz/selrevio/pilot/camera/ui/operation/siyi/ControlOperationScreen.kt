/*
 * Wraps a composable call as a (Composer, Int) function that forwards the stored modifier and view
 * model, with the given composer, to g_2.j.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import org.slf4j.helpers.g_2

class ControlOperationScreen(
    private val modifier: Modifier,
    private val controlViewModel: CameraViewModel,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored; the stored changed value goes out with its lowest bit set,
        // so 4 becomes 5 and 5 stays 5.
        g_2.j(
            modifier,
            controlViewModel,
            p1,
            y_2.r(changed or 1),
        )
    }
}
