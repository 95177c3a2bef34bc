/*
 * Float callback built like the first-value handler, except that the object handed to i0_2.B is an
 * ApplyAdvancedTuningCoroutine made from the view model and the received value, next to the view
 * model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyAdvancedTuningCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.i0_2

/**
 * 高级调参卡片 - 第二值回调实现
 *
 * 在 ViewModel 作用域中启动协程应用高级调参值。
 *
 * @param viewModel 高级调参 ViewModel
 */
class AdvancedTuningSecondValueHandler(
    private val viewModel: AdvancedTuningViewModel,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        // The null, null and 3 arguments are the same as in the first-value handler.
        i0_2.B(
            getViewModelScope(viewModel), null, null,
            ApplyAdvancedTuningCoroutine(viewModel, value, null),
            3,
        )
    }
}
