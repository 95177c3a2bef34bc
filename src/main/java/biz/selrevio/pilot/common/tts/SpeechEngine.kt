package biz.selrevio.pilot.common.tts

/**
 * Written for the rebuild (missing from the first commit): the speech engine a TtsConfig selects. Only the constant
 * the code names (TtsConfig's default, the system's TTS engine).
 */
enum class SpeechEngine {
    SystemDefault,
}
