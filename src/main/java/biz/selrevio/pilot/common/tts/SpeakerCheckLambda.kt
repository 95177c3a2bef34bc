/*
 * Runs a speaker check only once the TTS wrapper exists; the check itself simply returns a
 * successful Result.
 */
package biz.selrevio.pilot.common.tts

import kotlinx.coroutines.CoroutineScope

/**
 * 仅在 TTS 已初始化时执行
 */
internal val speakerCheck: suspend CoroutineScope.() -> Unit = {
    if (TtsManager.ttsWrapper != null) {
        runSpeakerCheck(SpeakerCheck())
    }
}

private suspend fun runSpeakerCheck(check: SpeakerCheck): Result<Unit> = Result.success(Unit)
