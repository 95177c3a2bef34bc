/*
 * Kotlin ContinuationImpl frame for a suspended ParameterController.applyFailsafeAction call; when
 * resumed, invokeSuspend keeps the result, flags label and calls applyFailsafeAction again with
 * this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ApplyFailsafeActionContinuation extends ContinuationImpl {
    int I$0;
    int label;
    Object result;
    final ParameterController $this;

    public ApplyFailsafeActionContinuation(ParameterController parameterController, Continuation continuation) {
        // ContinuationImpl keeps this completion continuation, which is resumed once
        // applyFailsafeAction finishes.
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.applyFailsafeAction(null, this);
    }
}
