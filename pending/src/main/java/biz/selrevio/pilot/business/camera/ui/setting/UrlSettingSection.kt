/*
 * Composes CameraAddressEditor with data, the view model and onUrlChanged. It ignores the i
 * argument and uses the stored changed value instead.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.camera.model.CameraSettingData
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import kotlin.jvm.internal.Lambda
import screens.CameraAddressEditor

class UrlSettingSection(
    private val data: CameraSettingData,
    private val cameraSettingViewModel: CameraSettingViewModel,
    private val onUrlChanged: (String) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // changed or 1 sets the lowest bit: 6 becomes 7, and 7 stays 7.
        CameraAddressEditor(data, cameraSettingViewModel, onUrlChanged, composer, y_2.r(changed or 1))
    }
}
