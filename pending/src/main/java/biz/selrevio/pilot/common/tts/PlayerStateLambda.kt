/*
 * Collects device preferences into a q1_2 built from the controller, 9 and the caller's scope, for
 * as long as that flow emits.
 */
package biz.selrevio.pilot.common.tts

import androidx.compose.foundation.text.selection.q1_2
import kotlinx.coroutines.CoroutineScope

/** 在当前协程作用域内收集配置流。 */
internal class PlayerStateLambda(private val controller: TtsController) {
    suspend operator fun invoke(scope: CoroutineScope) {
            controller.preferences.deviceFlow.collect(q1_2(controller, 9, scope))
        }
}
