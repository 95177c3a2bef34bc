/*
 * Restart callback that runs ObstacleAvoidanceMode again with the captured mode, enabled flag and
 * change flags when Compose recomposes that scope.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.ObstacleAvoidanceMode
import biz.selrevio.pilot.bu.flight.flycontrol.model.BrakeMode
import kotlin.jvm.internal.Lambda

/**
 * 避障模式选择器的重组回调
 * 
 * @param currentMode 当前选中的避障模式
 * @param isEnabled 是否启用交互
 */
class ObstacleModeSelectorComposable(
    private val currentMode: BrakeMode?,
    private val isEnabled: Boolean,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The captured flags are ORed with 1 before updateChangedFlags; the force argument is
        // ignored.
        ObstacleAvoidanceMode(currentMode, isEnabled, composer, updateChangedFlags(changed or 1))
    }
}
