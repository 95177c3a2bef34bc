/*
 * Loops while the scope is active. Every speechInterval seconds, if the controller is pending, it
 * drains the stored voice items and the queued TTS items under their mutexes and speaks them at
 * middle priority in add mode. Voice items with no matching custom broadcast are dropped. Queued
 * items are replayed only if their setting is in the config captured at construction.
 */
package biz.selrevio.pilot.common.tts

import alarm.alert.InsertMode
import alarm.alert.Priority
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import app.log.Log2
import util.SerialLock

/** 周期性将暂存播报内容写入 TTS 队列。 */
internal class SpeechLoopLambda(
    private val controller: TtsController,
    private val config: SpeechConfig,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
            while (scope.isActive) {
                // The interval is reread from the live speechConfig on every pass, so a change
                // applies to the next wait; an interval of 3 gives a 3000 ms delay.
                delay((controller.speechConfig.value.speechInterval * 1000).toLong())
                if (controller.pending) {
                    // The snapshot and the clear share one lock, so items added after it are kept
                    // for the next pass instead of being lost.
                    val currentVoiceItems = controller.voiceItemsMutex.withLock {
                        val snapshot = controller.voiceItems.toMap()
                        controller.voiceItems.clear()
                        snapshot
                    }
                    val ttsItemList = currentVoiceItems.values.mapNotNull { warn ->
                        controller.findCustomBroadcast(warn)?.let { d ->
                            val speechContent = SerialLock.buildSpeechContent(warn.value, warn.customBroadcastType)
                            speechContent to d
                        }
                    }
                    Log2.debug("ttsItemList: $ttsItemList", "TtsController")
                    if (ttsItemList.isNotEmpty()) {
                        Log2.debug("stop speech", "TtsController")
                        // Playback is interrupted only when at least one new voice item will be
                        // spoken.
                        TtsManager.ttsWrapper?.let { it.tts.stop() }
                        ttsItemList.forEach { (speechContent, broadcastSetting) ->
                            val ttsItem = controller.buildTtsItem(speechContent, broadcastSetting, Priority.MIDDLE, InsertMode.ADD)
                            controller.speak(ttsItem)
                        }
                    }
                    val currentTtsItems = controller.ttsItemsMutex.withLock {
                        val snapshot = controller.ttsItems.toMap()
                        controller.ttsItems.clear()
                        snapshot
                    }
                    currentTtsItems.forEach { (broadcastSetting, ttsItem) ->
                        if (config.broadcastSettingSet.contains(broadcastSetting)) {
                            controller.speak(ttsItem.copy(priority = Priority.MIDDLE, playMode = InsertMode.ADD))
                        }
                    }
                }
            }
        }
}
