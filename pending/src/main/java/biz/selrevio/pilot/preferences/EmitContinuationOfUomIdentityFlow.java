/*
 * Resume state for UomIdentityFlow.emit: on resumption invokeSuspend stores the value in result
 * and calls emit again with a null value and this object.
 */
package biz.selrevio.pilot.preferences;

import kotlin.coroutines.Continuation;

public final class EmitContinuationOfUomIdentityFlow extends y8.c_2 {
    Object L$0;
    int label;
    Object result;
    final UomIdentityFlow outer;

    public EmitContinuationOfUomIdentityFlow(UomIdentityFlow uomIdentityFlow, Continuation continuation) {
        super(continuation);
        this.outer = uomIdentityFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit, leaving label's lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
