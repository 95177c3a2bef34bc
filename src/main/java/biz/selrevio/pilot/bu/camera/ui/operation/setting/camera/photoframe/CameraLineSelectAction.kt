/*
 * Reports the camera line option held by a LineFrame through the given callback when invoked.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.camera.ui.operation.CameraLineOption

internal class CameraLineSelectAction(private val onCameraLineType: (CameraLineOption) -> Unit, private val line: LineFrame) : () -> Unit {
    override fun invoke() {
        onCameraLineType(line.cameraLineType)
    }
}
