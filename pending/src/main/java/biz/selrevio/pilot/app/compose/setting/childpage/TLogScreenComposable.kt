/*
 * Restart callback that recomposes TLogScreen with the captured navigation controller, click
 * callback and view model.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.viewmodels.TelemetryLibViewModel
import flightsetting.ui.TLogScreen
import kotlin.jvm.internal.Lambda

/**
 * TLOG页面的重组回调
 * 
 * @param navController Navigation控制器
 * @param onTLogClick 点击日志的回调
 * @param viewModel TelemetryLib ViewModel
 */
class TLogScreenComposable(
    private val navController: androidx.navigation.e0_2,
    private val onTLogClick: (Any?) -> Unit,
    private val viewModel: TelemetryLibViewModel,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only changed is ORed with 1 and passed through updateChangedFlags; defaults is forwarded
        // unchanged and the force argument is ignored.
        TLogScreen(navController, onTLogClick, viewModel, composer, updateChangedFlags(changed or 1), defaults)
    }
}
