/*
 * Resume state for MutableStateValue.emit: invokeSuspend, called by ContinuationImpl on
 * resumption, stores the result, ORs the sign bit into label and re-enters emit with null as the
 * value.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfMutableStateValue extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MutableStateValue outer;

    public EmitContinuationOfMutableStateValue(MutableStateValue mutableStateValue, Continuation continuation) {
        super(continuation);
        this.outer = mutableStateValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
