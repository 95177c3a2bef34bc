/*
 * Keeps process-wide speech state in static fields and speaks text through the wrapped engine.
 * speak does nothing until ttsWrapper is set. On each call it matches the engine's language to the
 * device default, then queues or flushes according to the given mode.
 */
package biz.selrevio.pilot.common.tts;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import alarm.alert.TtsItem;
import androidx.work.impl.model.f_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import speech.TtsEngine;
import kotlin.jvm.internal.Intrinsics;

public final class TtsManager {
    // 状态跟踪
    public static TextToSpeech nativeTts;
    /**
     * Stays null until initialization succeeds, and until then speak returns without speaking.
     */
    public static TtsEngine ttsWrapper;
    // 协程作用域
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public static TtsItem pendingItem;

    /**
     * 播放TTS文本
     * @param text 播报文本
     * @param ttsMode 播报模式（立即/追加/普通）
     */
    public static void speak(String text, f_2 ttsMode) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(ttsMode, "mode");
        TtsEngine engine = ttsWrapper;
        if (engine != null) {
            Locale locale = Locale.getDefault();
            // Comparing against the cached locale avoids a setLanguage call on every speak; if
            // both the cached locale and the default are en_US, the switch is skipped.
            boolean sameLocale = Intrinsics.areEqual(locale, engine.locale);
            TextToSpeech speech = engine.textToSpeech;
            // 系统语言变化时同步切换播报语言
            if (!sameLocale) {
                engine.locale = locale;
                speech.setLanguage(locale);
            }
            // 队列模式：0 清空后播报，1 追加到队尾
            if (Intrinsics.areEqual(ttsMode, ImmediateMode.INSTANCE)) {
                // Stopping first halts the utterance in progress, so the new text starts at once.
                speech.stop();
                // Every speak call here passes no params bundle and an empty utterance id.
                speech.speak(text, 0, null, "");
            } else if (Intrinsics.areEqual(ttsMode, AddMode.INSTANCE)) {
                speech.speak(text, 1, null, "");
            } else {
                // Any mode other than the two singletons above, NormalMode included, flushes the
                // queue without calling stop.
                speech.speak(text, 0, null, "");
            }
        }
    }
}
