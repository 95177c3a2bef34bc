/*
 * Receives the platform TextToSpeech init callback. On success it wraps TtsManager.nativeTts in a
 * TtsEngine, stores the wrapper in TtsManager.ttsWrapper and launches TtsReadyJob on TtsManager's
 * IO scope. On failure it only logs an error.
 */
package biz.selrevio.pilot.common.tts;

import android.speech.tts.TextToSpeech;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.log.Log2;
import speech.TtsEngine;
import kotlin.jvm.internal.Intrinsics;

/**
 * TTS引擎初始化监听器
 * 负责监听原生TTS引擎的初始化状态，成功后创建包装器并启动后续任务
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        Log2 log = Log2.INSTANCE;
        if (status == TextToSpeech.SUCCESS) {
            Log2.debug("TextToSpeech initialize success", "TtsManager");
            // 初始化包装器
            TextToSpeech speech = TtsManager.nativeTts;
            // nativeTts must already be set when the callback arrives; a null here throws and
            // leaves ttsWrapper unset.
            Intrinsics.checkNotNull(speech);
            TtsManager.ttsWrapper = new TtsEngine(speech);
            // ttsWrapper is assigned before this launch, so the job starts only after the wrapper
            // exists.
            BuildersKt.launch(TtsManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TtsReadyJob(null));
        } else {
            Log2.error("TextToSpeech initialize failed!", "TtsManager");
        }
    }
}
