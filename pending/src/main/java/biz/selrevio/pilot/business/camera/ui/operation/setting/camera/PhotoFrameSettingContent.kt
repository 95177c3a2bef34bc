/*
 * Captures the arguments of a PhotoFrameSettings call and replays it whenever it is invoked with a
 * Composer. The changed argument given to invoke is ignored in favour of the captured
 * changedFlags, with the lowest bit set, passed through y_2.r, plus the captured defaultFlags.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.ui.operation.setting.PhotoFrameSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class PhotoFrameSettingContent(private val photoFrameSettingProps: PhotoFrameSettingProps,
                                        private val controlViewModel: CameraViewModel,
                                        private val modifier: Modifier,
                                        private val onCameraFile: () -> Unit,
                                        private val changedFlags: Int,
                                        private val defaultFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Unlike CameraFunctionSettingContent, modifier precedes onCameraFile here, following
        // PhotoFrameSettings' parameter order.
        PhotoFrameSettings(
            photoFrameSettingProps,
            controlViewModel,
            modifier,
            onCameraFile,
            composer,
            y_2.r(changedFlags or 1),
            defaultFlags
        )
    }
}
