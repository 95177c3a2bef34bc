/*
 * Renders ComposeTextUtils.FileTypeSelection with the back, video and photo callbacks captured at
 * construction. The incoming flags are unused; the stored changed value, with its lowest bit set,
 * goes through y_2.r instead.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import flightsetting.ui.ComposeTextUtils

class CameraFileTypeScreen(
    private val onBack: () -> Unit,
    private val onVideoClicked: () -> Unit,
    private val onPhotoClicked: () -> Unit,
    private val changed: Int
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        flags: Int
    ) {
        ComposeTextUtils.FileTypeSelection(
            onBack,
            onVideoClicked,
            onPhotoClicked,
            composer,
            y_2.r(changed or 1)
        )
    }
}
