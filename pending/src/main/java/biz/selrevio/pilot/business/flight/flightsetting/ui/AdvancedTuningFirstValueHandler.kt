/*
 * Float callback that passes i0_2.B the scope returned by getViewModelScope for the advanced
 * tuning view model, together with a SetAdvancedTuningValueAlt built from that view model and the
 * received value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetAdvancedTuningValueAlt
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.i0_2

/**
 * 高级调参卡片 - 第一值回调实现
 *
 * 在 ViewModel 作用域中启动协程设置高级调参值。
 *
 * @param viewModel 高级调参 ViewModel
 */
class AdvancedTuningFirstValueHandler(
    private val viewModel: AdvancedTuningViewModel,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        // A new SetAdvancedTuningValueAlt is built on each call, carrying only that call's value.
        i0_2.B(
            getViewModelScope(viewModel), null, null,
            SetAdvancedTuningValueAlt(viewModel, value, null),
            3,
        )
    }
}
