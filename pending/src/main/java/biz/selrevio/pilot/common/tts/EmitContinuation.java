/*
 * Holds the suspended state of BroadcastSettingMapper.emit so it can be resumed: one saved local,
 * the resumed result and the step label.
 */
package biz.selrevio.pilot.common.tts;

import async.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends BaseContinuation {
    final BroadcastSettingMapper this$0;

    public EmitContinuation(BroadcastSettingMapper broadcastSettingMapper,
                     Continuation continuation) {
        super(continuation);
        this.this$0 = broadcastSettingMapper;
    }

    Object L$0;
    Object result;
    int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 标记为恢复调用
        this.label |= 0x80000000;
        // Re-enters emit with a null value and this same object, so the state kept in L$0 and
        // label carries into the resumed call.
        return this.this$0.emit(null, this);
    }
}
