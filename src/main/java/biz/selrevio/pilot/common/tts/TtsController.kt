/*
 * Turns alert items into speech through TtsManager, gated by a speech config mirrored from
 * preferences. The init block starts collectors on a Default-dispatcher scope: two copy
 * preferences into state flows, one clears cached custom messages on every config emission, and
 * one stops speech and empties the queue when speaking is disabled. speak(TtsItem) compares the
 * new item's priority with the item last handed to it to decide whether to interrupt, append or
 * drop. broadcast either stores one item per setting under a mutex or speaks it at once, and
 * updateVoiceItem keeps the latest custom message per type.
 */
package biz.selrevio.pilot.common.tts

import alarm.alert.BroadcastSetting
import alarm.alert.CustomAlarmConfig
import alarm.alert.CustomWarnMessage
import alarm.alert.InsertMode
import alarm.alert.Priority
import alarm.alert.SpeechMessageType
import alarm.alert.TtsItem
import android.content.Context
import android.speech.tts.TextToSpeech
import app.log.Log2
import app.logfile.SpeedUnit
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import biz.selrevio.pilot.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

class TtsController(
    userPreferencesRepository: AppPreferences,
    private val context: Context,
) {

    private val preferences = userPreferencesRepository
    /**
     * Holds a default SpeechConfig until preferences emit; speak, broadcast and updateVoiceItem
     * read its value synchronously.
     */
    private val speechConfig = MutableStateFlow(SpeechConfig())

    private val voiceItems = LinkedHashMap<SpeechMessageType, CustomWarnMessage>()
    /**
     * One item per broadcast setting, so a newer queued item for the same setting overwrites the
     * older one.
     */
    private val ttsItems = LinkedHashMap<BroadcastSetting, TtsItem>()
    private val scope = CoroutineScope(Dispatchers.Default)
    private val voiceItemsMutex = Mutex()
    private val ttsItemsMutex = Mutex()
    private val speedUnit = MutableStateFlow(SpeedUnit.MS)
    private var pending = false
    private var speakJob: Job? = null
    /**
     * Set at the end of speak(TtsItem) unless the lower-priority branch returned early.
     */
    private var currentItem: TtsItem? = null

    /** The last heartbeat's fault flag, stored here by the flight view model's HeartbeatListener (no reader in the first commit). */
    @JvmField var fault = false

    init {
        scope.launch {
            launch {
                preferences.speechConfig.collect { speechConfig.value = it }
            }
            launch {
                preferences.speedUnit.collect { speedUnit.value = it }
            }
            launch {
                // 配置变化后重新收集自定义信息
                speechConfig.collect {
                    // StateFlow emits its initial value and each distinct config, so the cache is
                    // emptied on startup and on every real change.
                    voiceItemsMutex.withLock { voiceItems.clear() }
                }
            }
            launch {
                // 关闭播报时停止当前任务并清空队列
                speechConfig.collect { config ->
                    if (!config.enable) {
                        // Cancels the job, stops the engine and resets pending so nothing queued
                        // survives disabling.
                        speakJob?.cancel()
                        TtsManager.ttsWrapper?.textToSpeech?.stop()
                        pending = false
                        ttsItemsMutex.withLock { ttsItems.clear() }
                    }
                }
            }
        }
    }

    /**
     * 匹配自定义信息播报规则
     */
    private fun findCustomBroadcast(customWarnMessage: CustomWarnMessage): CustomAlarmConfig? {
        // Only enabled rules of the message's type are tried, and the first in list order whose
        // condition holds for value against threshold wins; null when none match.
        return speechConfig.value.customBroadcastList
            .filter { it.type == customWarnMessage.customBroadcastType && it.enable }
            .find { it.condition.compare(customWarnMessage.value, it.threshold) }
    }

    fun buildTtsItem(
        value: String,
        rule: CustomAlarmConfig,
        priority: Priority,
        playMode: InsertMode,
    ): TtsItem {
        val unit = speedUnit.value
        // Replacements run in sequence, so a placeholder inside an inserted text is also replaced
        // by later steps; e.g. template "{name}: {value}{unit}" with name "Speed" and value "12"
        // gives "Speed: 12" followed by the unit text.
        val text = rule.template
            .replace("{name}", rule.name)
            .replace("{parameter}", rule.type.displayName(context))
            .replace("{condition}", rule.condition.symbol)
            .replace("{threshold}", rule.threshold.toString())
            .replace("{value}", value)
            .replace("{unit}", rule.type.getUnit(unit, context, false))
        return TtsItem(text, priority, playMode)
    }

    /**
     * 立即播报，需要满足优先级条件
     */
    fun speak(ttsItem: TtsItem) {
        if (!speechConfig.value.enable) return
        val text = ttsItem.text
        val priority = ttsItem.priority
        // Priority rules apply only while the engine is speaking and an earlier item exists.
        if (currentItem != null && TtsManager.ttsWrapper != null && TtsManager.ttsWrapper?.tts?.isSpeaking == true) {
            when {
                // Example: current priority 2 and new 3 cuts in at once, new 2 follows playMode,
                // new 1 is dropped without becoming currentItem.
                priority.value > currentItem!!.priority.value -> {
                    // 有当前播报，新的优先级高，立即播报
                    TtsManager.speak(text, ImmediateMode.INSTANCE)
                }

                // Reached only for equal priorities; play modes other than ADD and REPLACE are not
                // spoken but still become currentItem.
                priority.value >= currentItem!!.priority.value && priority.value == currentItem!!.priority.value -> {
                    // 有当前播报，新的优先级相同，查看和当前播报的关系，需要打断当前播报，使用什么 Mode
                    when (ttsItem.playMode) {
                        InsertMode.ADD -> {
                            TtsManager.speak(text, AddMode.INSTANCE)
                        }

                        InsertMode.REPLACE -> {
                            TtsManager.speak(text, ImmediateMode.INSTANCE)
                        }

                        else -> {}
                    }
                }

                else -> {
                    // 有当前播报，新的优先级低，不管
                    return
                }
            }
        } else if (TtsManager.pendingItem != null && TtsManager.ttsWrapper != null && TtsManager.ttsWrapper?.tts?.isSpeaking == true) {
            // A lower priority than the pending item is not spoken, yet still becomes currentItem
            // below.
            if (priority.value >= TtsManager.pendingItem!!.priority.value) {
                // 优先级不低于待播项，直接替换
                TtsManager.pendingItem = ttsItem
                TtsManager.speak(text, ImmediateMode.INSTANCE)
            }
        } else {
            // 没有播报，直接播报
            TtsManager.pendingItem = ttsItem
            TtsManager.speak(text, ImmediateMode.INSTANCE)
        }
        currentItem = ttsItem
    }

    /** Whether the engine is speaking now (false before it is initialised). */
    fun ttsIsBusy(): Boolean = TtsManager.ttsWrapper?.tts?.isSpeaking == true

    /**
     * Speaks a plain text in the given language (a BCP 47 tag such as "zh-CN" or "en-GB"), cutting
     * off what is being spoken. The next TtsManager.speak switches the engine back to the system
     * language.
     */
    fun speak(text: String, language: String) {
        if (!speechConfig.value.enable) return
        val engine = TtsManager.ttsWrapper ?: return
        val locale = Locale.forLanguageTag(language)
        // The engine's language is switched only when the tag differs from the stored locale,
        // which is updated first so repeated calls with the same tag skip setLanguage.
        if (locale != engine.locale) {
            engine.locale = locale
            engine.textToSpeech.setLanguage(locale)
        }
        // QUEUE_FLUSH discards what the engine had queued; this path bypasses the priority checks
        // and leaves currentItem unchanged.
        engine.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    /**
     * queued 为 true 时放入队列等待后续播报，否则在开启该播报设置时立即播报
     */
    fun broadcast(
        ttsItem: TtsItem,
        settingBroadcastType: BroadcastSetting,
        queued: Boolean,
    ) {
        if (!speechConfig.value.enable) return
        if (queued) {
            // The store runs asynchronously on the scope, so it may complete after this call
            // returns.
            scope.launch {
                ttsItemsMutex.withLock {
                    ttsItems[settingBroadcastType] = ttsItem
                }
            }
        } else {
            // Immediate items are spoken only when their setting is enabled; queued ones are
            // stored whatever the set holds.
            if (speechConfig.value.broadcastSettingSet.contains(settingBroadcastType)) {
                speak(ttsItem)
            }
        }
    }

    suspend fun updateVoiceItem(customWarnMessage: CustomWarnMessage) {
        if (!speechConfig.value.enable) return
        voiceItemsMutex.withLock {
            // A repeated value for a type is ignored, so only changes are stored and logged; the
            // early return still releases the lock because withLock unlocks in finally.
            if (voiceItems[customWarnMessage.customBroadcastType]?.value == customWarnMessage.value)
                return
            voiceItems[customWarnMessage.customBroadcastType] = customWarnMessage
            Log2.debug("updateVoiceItem size: $voiceItems", TAG)
        }
    }

    private companion object {
        const val TAG = "TtsController"
    }
}
