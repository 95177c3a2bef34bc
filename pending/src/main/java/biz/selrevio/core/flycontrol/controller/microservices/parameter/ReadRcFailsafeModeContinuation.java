/*
 * Keeps the suspension point and resume value of a ParameterController.readRcFailsafeMode call;
 * invokeSuspend flags label and re-enters readRcFailsafeMode with this frame as continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ReadRcFailsafeModeContinuation extends BaseContinuation {
    int label;
    Object result;
    final ParameterController $this;

    public ReadRcFailsafeModeContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        // Returns readRcFailsafeMode's return value unchanged to whoever called invokeSuspend.
        return this.$this.readRcFailsafeMode(this);
    }
}
