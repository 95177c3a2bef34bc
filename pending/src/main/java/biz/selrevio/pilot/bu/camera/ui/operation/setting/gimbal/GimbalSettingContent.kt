/*
 * Renders the gimbal setting panel for a captured CameraControlViewModel as a two-argument
 * function. The untyped invoke casts its arguments and forwards them to the typed one.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import gimbalsetting.GimbalSettingScreens

class GimbalSettingContent(
    private val controlViewModel: CameraControlViewModel,
    private val changed: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(composer: Any?, flags: Any?) {
        invoke(composer as Composer, (flags as Number).toInt())
    }

    // Recomposes the panel with the captured change flags.
    fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // The incoming flags are not used: the panel gets the captured changed value with its
        // lowest bit forced on, passed through y_2.r.
        GimbalSettingScreens.GimbalSettingPanel(controlViewModel, composer, y_2.r(changed or 1))
    }
}
