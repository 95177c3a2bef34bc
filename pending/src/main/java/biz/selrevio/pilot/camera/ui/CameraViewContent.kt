/*
 * Holds the arguments of a CameraView call so Compose can redraw it from this object alone; each
 * invoke passes the captured callbacks, flag and camera name to ComposeTextUtils.CameraView.
 */
package biz.selrevio.pilot.camera.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import flightsetting.ui.ComposeTextUtils

class CameraViewContent(
    private val onClick: () -> Unit,
    private val onMinimal: () -> Unit,
    private val onScale: (Float) -> Unit,
    private val operationVerse: Boolean,
    private val cameraName: biz.selrevio.pilot.camera.model.CameraName,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        // The passed $changed is ignored; the captured flags get their lowest bit set before
        // updateChangedFlags.
        ComposeTextUtils.CameraView(onClick, onMinimal, onScale, operationVerse, cameraName, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
