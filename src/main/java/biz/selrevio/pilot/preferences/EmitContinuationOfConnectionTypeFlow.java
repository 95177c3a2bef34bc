/*
 * Resume state for ConnectionTypeFlow.emit: on resumption through ContinuationImpl, invokeSuspend
 * saves the result, sets label's sign bit without touching its lower bits and re-enters emit with
 * a null value.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfConnectionTypeFlow extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ConnectionTypeFlow outer;

    public EmitContinuationOfConnectionTypeFlow(ConnectionTypeFlow connectionTypeFlow, Continuation continuation) {
        super(continuation);
        this.outer = connectionTypeFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
