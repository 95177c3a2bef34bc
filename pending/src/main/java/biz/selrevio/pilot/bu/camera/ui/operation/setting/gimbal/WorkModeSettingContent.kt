/*
 * Composable content lambda that draws GimbalWorkModeSettingWidget with the stored props and view
 * model.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.settings.GimbalWorkModeSettingWidget
import biz.selrevio.pilot.business.camera.ui.operation.setting.WorkModeSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class WorkModeSettingContent(
    private val workModeSettingProps: WorkModeSettingProps,
    private val controlViewModel: CameraControlViewModel,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changedInt is ignored; the flags captured at construction, with the lowest bit
     * set, go through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changedInt: Int) {
        GimbalWorkModeSettingWidget(
            workModeSettingProps,
            controlViewModel,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
