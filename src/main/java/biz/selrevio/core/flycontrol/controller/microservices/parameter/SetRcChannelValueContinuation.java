/*
 * Frame for ParameterController.setRcChannelValue with one object slot; on resumption
 * invokeSuspend keeps the value, flags label and re-enters setRcChannelValue with this frame as
 * continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetRcChannelValueContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ParameterController $this;

    public SetRcChannelValueContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        // Returns setRcChannelValue's result or COROUTINE_SUSPENDED to the Kotlin runtime
        // unchanged.
        return this.$this.setRcChannelValue(0, null, this);
    }
}
