/*
 * Captures a modifier, the view model, a file-click callback and change flags, then replays them
 * into g_2.l with whichever composer the runtime supplies.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda
import org.slf4j.helpers.g_2
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts the panel composable with the same arguments on recomposition.
 */
class FileClickBarContent(
    private val modifier: Modifier,
    private val controlViewModel: CameraViewModel,
    private val onCameraFileClick: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of the captured flags is set before updateChangedFlags processes them, so
        // the value passed on differs from the one given to the constructor.
        g_2.l(modifier, controlViewModel, onCameraFileClick, composer, updateChangedFlags(changed or 1))
    }
}
