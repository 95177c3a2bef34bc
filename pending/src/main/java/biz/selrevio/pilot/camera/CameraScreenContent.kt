/*
 * Holds the arguments of one CameraScreen call so the Compose runtime can rerun that call when its
 * scope is invalidated. invoke ignores the flags it receives and passes the stored changed bits,
 * with the low bit set, through updateChangedFlags, together with the stored default mask.
 */
package biz.selrevio.pilot.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.camera.CameraConnection
import biz.selrevio.pilot.app.compose.fpv.CameraFullScreenName
import biz.selrevio.pilot.camera.model.CameraName

/**
 * Restart lambda that recomposes [CameraScreen] with its captured arguments.
 */
class CameraScreenContent(
    private val modifier: Modifier,
    private val fullScreenName: CameraFullScreenName,
    private val connectionMap: Map<CameraName, CameraConnection>,
    private val onCameraFileClick: (CameraName) -> Unit,
    private val onCameraClick: ((CameraName) -> Unit)?,
    private val changed: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 of the changed flags forces CameraScreen to recompose rather than skip.
        CameraScreen(
            modifier,
            fullScreenName,
            connectionMap,
            onCameraFileClick,
            onCameraClick,
            composer,
            updateChangedFlags(changed or 1),
            defaultMask,
        )
    }
}
