/*
 * Holds the suspended state of TtsController.load so it can be resumed: three saved locals, the
 * resumed result and the step label.
 */
package biz.selrevio.pilot.common.tts;

import async.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends BaseContinuation {
    final TtsController this$0;

    public LoadContinuation(TtsController ttsController,
                     Continuation continuation) {
        super(continuation);
        this.this$0 = ttsController;
    }

    Object L$0;
    Object L$1;
    Object L$2;
    Object result;
    int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 标记为恢复调用
        this.label |= 0x80000000;
        // Re-enters load with a null argument and this same object, so the saved locals and label
        // carry into the resumed call.
        return this.this$0.load(null, this);
    }
}
