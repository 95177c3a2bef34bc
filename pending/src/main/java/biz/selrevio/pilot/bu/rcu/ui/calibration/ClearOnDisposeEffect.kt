/*
 * Callback that ignores its t1_2 argument and only clears the captured view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.lifecycle.t1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel

/**
 * 销毁时调用 [CalibrationViewModel.clear] 清理 ViewModel
 */
class ClearOnDisposeEffect(
    private val viewModel: CalibrationViewModel
) : Function1<t1_2, Unit> {
    override fun invoke(onDispose: t1_2) {
        // Each invocation calls clear again, so nothing stops a repeated clear.
        viewModel.clear()
    }
}
