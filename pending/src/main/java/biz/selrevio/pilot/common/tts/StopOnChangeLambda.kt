/*
 * Collects the speech config flow into an ActiveJobCollector built with 1, where
 * CombinedFlowLambda uses 0.
 */
package biz.selrevio.pilot.common.tts

import kotlinx.coroutines.CoroutineScope

/** 收集语音配置流，交给 [ActiveJobCollector] 处理。 */
internal class StopOnChangeLambda(private val controller: TtsController) {
    suspend operator fun invoke(scope: CoroutineScope) {
            controller.preferences.speechConfigFlow.collect(ActiveJobCollector(controller, 1))
        }
}
