/*
 * Slider change handler that updates the local slider state and restarts the speech-interval
 * update in the view model's scope.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableFloatState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.SpeechIntervalUpdateCoroutine
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** 更新滑块值，取消上一次的任务并启动新的间隔更新协程。 */
class SliderValueChangeCallback(
    private val viewModel: AppSettingViewModel,
    private val sliderValue: MutableFloatState,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        // The state is written first, so the slider shows the new value even before the coroutine
        // runs.
        sliderValue.floatValue = value
        // Cancelling the previous job leaves only the latest update active. The float is truncated
        // by toLong, so 3.7 becomes 3.
        viewModel.sliderJob?.cancel(null)
        viewModel.sliderJob = viewModel.getViewModelScope()
            .launch(block = SpeechIntervalUpdateCoroutine(viewModel, value.toLong(), null))
    }
}
