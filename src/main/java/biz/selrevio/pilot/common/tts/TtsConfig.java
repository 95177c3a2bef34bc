/*
 * Immutable speech settings with fixed defaults: the system default engine, network fallback on
 * and automatic voice download off. Equality and hashing cover all three fields, so any two
 * instances built by this constructor are equal.
 */
package biz.selrevio.pilot.common.tts;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param engine               引擎选择
 * @param fallbackToNetwork    是否降级为网络TTS
 * @param autoDownloadVoices   是否自动下载语音模型
 */
public final class TtsConfig {
    public final SpeechEngine engine;
    public final boolean fallbackToNetwork;
    public final boolean autoDownloadVoices;

    public TtsConfig() {
        SpeechEngine speechEngine = SpeechEngine.SystemDefault;
        Intrinsics.checkNotNullParameter(speechEngine, "engine");
        this.engine = speechEngine;
        this.fallbackToNetwork = true;
        this.autoDownloadVoices = false;
    }

    public String toString() {
        return "TtsConfig(engine=" + engine + ", fallbackToNetwork=" + fallbackToNetwork + ", autoDownloadVoices=" + autoDownloadVoices + ')';
    }

    public int hashCode() {
        // Combines the fields with multiplier 31; with the defaults the result is (h * 31 + 1) *
        // 31 + 0, where h is the engine's hash.
        return (((engine.hashCode() * 31) + (fallbackToNetwork ? 1 : 0)) * 31) + (autoDownloadVoices ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TtsConfig)) return false;
        TtsConfig ttsConfig = (TtsConfig) other;
        // Engines are compared with ==, that is by reference, while the booleans are compared by
        // value.
        return engine == ttsConfig.engine && fallbackToNetwork == ttsConfig.fallbackToNetwork && autoDownloadVoices == ttsConfig.autoDownloadVoices;
    }
}
