/*
 * Renders AppSettingScreens.FilePreviewPager for the captured index with viewModel and onBack. The
 * incoming flags are unused; changed with its lowest bit set goes through y_2.r.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel
import settings.AppSettingScreens

class FilePageContent(
    private val index: Int,
    private val viewModel: CameraFileViewModel,
    private val onBack: () -> Unit,
    private val changed: Int
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        flags: Int
    ) {
        AppSettingScreens.FilePreviewPager(
            index,
            viewModel,
            onBack,
            composer,
            y_2.r(changed or 1)
        )
    }
}
