/*
 * Holds the arguments of one CameraFunctionSettings call and replays that call each time it is
 * invoked with a Composer. The changed argument given to invoke is ignored. The captured
 * changedFlags, with the lowest bit set, go through y_2.r instead, and defaultFlags pass through
 * unchanged.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class CameraFunctionSettingContent(private val cameraFunctionSettingProps: CameraFunctionSettingProps,
                                            private val controlViewModel: CameraViewModel,
                                            private val onCameraFile: () -> Unit,
                                            private val modifier: Modifier,
                                            private val changedFlags: Int,
                                            private val defaultFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments must follow CameraFunctionSettings' own parameter order, so onCameraFile comes
        // before modifier here.
        CameraFunctionSettings(
            cameraFunctionSettingProps,
            controlViewModel,
            onCameraFile,
            modifier,
            composer,
            y_2.r(changedFlags or 1),
            defaultFlags
        )
    }
}
