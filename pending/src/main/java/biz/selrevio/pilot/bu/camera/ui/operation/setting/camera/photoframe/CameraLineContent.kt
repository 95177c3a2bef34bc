/*
 * Turns a camera line option and its change callback into a Compose (Composer, Int) content
 * function that renders CameraLine. It ignores the incoming Int and passes the captured changed
 * mask with its lowest bit set, which Compose reads as a forced call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import appsettings.CameraLine
import biz.selrevio.pilot.camera.ui.operation.CameraLineOption

internal class CameraLineContent(private val cameraLineType: CameraLineOption,
                                private val onCameraLineType: (CameraLineOption) -> Unit,
                                private val changed: Int) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, i: Int) = CameraLine(cameraLineType, onCameraLineType, p1, updateChangedFlags(changed or 1))
}
