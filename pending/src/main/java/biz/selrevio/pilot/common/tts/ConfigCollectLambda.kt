/*
 * Suspends while the device preference flow feeds every emission to a ConfigCollector.
 */
package biz.selrevio.pilot.common.tts

import kotlinx.coroutines.CoroutineScope

internal class ConfigCollectLambda(private val controller: TtsController) {
    suspend operator fun invoke(scope: CoroutineScope) {
            controller.preferences.deviceFlow.collect(ConfigCollector(controller))
        }
}
