/*
 * Validates a pitch step coming from the UI, updates its displayed text, then saves it
 * asynchronously. Invalid values never reach the text or the save coroutine.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveIlluminatorStep
import kotlinx.coroutines.launch
import logging.AppLog
import ui.viewModelScope

/**
 * 照灯 Pitch 步长变更处理器
 *
 * 更新步长文本，并异步保存新的 Pitch 步长；非正数只记录日志
 */
class IlluminatorPitchStepHandler(
    private val illuminatorViewModel: IlluminatorViewModel
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        illuminatorViewModel.run {
            // Zero is rejected along with negatives. For progress 0f or -1f, only a log entry is
            // written and speedStepText keeps its previous text.
            if (progress <= 0f) {
                androidx.fragment.app.u_2.q(
                    "set pitch step error value: ",
                    progress,
                    AppLog.logger,
                    "IlluminatorViewModel",
                    4
                )
                return
            }
            val text = formatSpeedStep(progress)
            // The label text is set synchronously before the save coroutine is launched, so it
            // changes even before saving runs.
            speedStepText.set(text)
            viewModelScope.launch(block = SaveIlluminatorStep(this, progress, null))
        }
    }
}
