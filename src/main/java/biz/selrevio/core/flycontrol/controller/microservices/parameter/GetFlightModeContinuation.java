/*
 * Frame for a suspended ParameterController.getFlightMode call with one object slot; on resumption
 * invokeSuspend stores the value, flags label and re-enters getFlightMode with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetFlightModeContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ParameterController $this;

    public GetFlightModeContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        // Whatever getFlightMode returns, a result or COROUTINE_SUSPENDED, goes straight back to
        // the Kotlin runtime.
        return this.$this.getFlightMode(0, this);
    }
}
