/*
 * Applies each emitted speech config to the controller. A null value is ignored. A disabled config
 * clears the stored voice items and stops the TTS engine if a wrapper exists. An enabled config
 * speaks the stored warning for each enabled setting flagged new, at once, at high priority in
 * replace mode, and only when a custom broadcast matches. It then clears that flag, and the config
 * is saved back only if some flag changed.
 */
package biz.selrevio.pilot.common.tts

import alarm.alert.InsertMode
import alarm.alert.Priority
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import app.log.Log2
import util.SerialLock

/** 语音播报配置采集器。 */
internal class ConfigCollector(
    private val controller: TtsController,
) : FlowCollector<SpeechConfig?> {

    override suspend fun emit(value: SpeechConfig?) {
        handleConfig(value)
    }

    private suspend fun handleConfig(config: SpeechConfig?) {
        if (config == null) return
        // The config is published before the enable check, so even a disabled config becomes the
        // current one.
        controller.speechConfig.value = config
        if (!config.enable) {
            controller.voiceItems.clear()
            Log2.debug("stop speech", "TtsController")
            TtsManager.ttsWrapper?.let { it.tts.stop() }
            return
        }
        var configChanged = false
        config.customBroadcastList
            .filter { it.enable }
            .forEach { broadcastSetting ->
                if (!broadcastSetting.isNew) return@forEach
                val warn = controller.voiceItems[broadcastSetting.type] ?: return@forEach
                controller.findCustomBroadcast(warn) ?: return@forEach
                Log2.debug("pre size: ${controller.voiceItems}", "TtsController")
                // The removal happens under the mutex, so it cannot interleave with the speech
                // loop's snapshot-and-clear.
                controller.voiceItemsMutex.withLock {
                    controller.voiceItems.remove(broadcastSetting.type)
                }
                val speechContent = SerialLock.buildSpeechContent(warn.value, warn.customBroadcastType)
                val ttsItem = controller.buildTtsItem(speechContent, broadcastSetting, Priority.HIGH, InsertMode.REPLACE)
                controller.speak(ttsItem)
                broadcastSetting.isNew = false
                configChanged = true
                Log2.debug("offer size: ${controller.voiceItems}", "TtsController")
            }
        if (configChanged) {
            controller.preferences.saveSpeechConfig(config)
        }
    }
}
