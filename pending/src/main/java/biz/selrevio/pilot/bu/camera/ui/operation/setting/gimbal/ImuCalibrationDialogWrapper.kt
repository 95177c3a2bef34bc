/*
 * Shows the IMU calibration dialog with a captured title, content and dismiss callback. The
 * untyped invoke casts its arguments, throwing on wrong types, and forwards them to the typed one,
 * which passes changed with its lowest bit set.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import gimbalsetting.GimbalSettingScreens

class ImuCalibrationDialogWrapper(
    private val title: String,
    private val content: String,
    private val onDismissCallback: () -> Unit,
    private val changed: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, flags: Any?) {
        invoke(composer as Composer, (flags as Number).toInt())
    }

    fun invoke(composer: Composer, flags: Int) {
        GimbalSettingScreens.ImuCalibrationDialog(title, content, onDismissCallback, composer, y_2.r(changed or 1))
    }

}
