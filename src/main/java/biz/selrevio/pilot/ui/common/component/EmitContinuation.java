package biz.selrevio.pilot.ui.common.component;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * CyclicListFlow.emit 的挂起续体
 */
public final class EmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;

    Object result;

    final CyclicListFlow flow;

    public EmitContinuation(final CyclicListFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit in label marks this object as being resumed. emit receives 0, so it can
        // only rely on state held in L$0 and label.
        label |= Integer.MIN_VALUE;
        return flow.emit(0, this);
    }
}
