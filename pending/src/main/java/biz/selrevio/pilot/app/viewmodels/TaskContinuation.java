/*
 * Keeps the suspended state of ConnectionStateCollector.handleConnectionState; invokeSuspend
 * stores the result, sets the sign bit of label and calls that method again with false as its
 * first argument and this object.
 */
package biz.selrevio.pilot.app.viewmodels;

import kotlin.coroutines.Continuation;

public final class TaskContinuation extends y8.c_2 {
    int label;
    Object result;
    final ConnectionStateCollector this$0;

    public TaskContinuation(ConnectionStateCollector connectionStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = connectionStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleConnectionState(false, this);
    }
}
