/*
 * Redraws the camera info overlay with the camera name and frame info captured at construction,
 * and ignores the incoming changed value.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.drawCameraInfo
import biz.selrevio.camera.VideoFrameInfo
import biz.selrevio.pilot.camera.model.CameraName

class CameraNameOverlay(
    private val cameraName: CameraName,
    private val videoFrameInfo: VideoFrameInfo,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the stored flags with the lowest bit set, and updateChangedFlags adjusts them
        // before they reach drawCameraInfo.
        drawCameraInfo(
            cameraName,
            videoFrameInfo,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
