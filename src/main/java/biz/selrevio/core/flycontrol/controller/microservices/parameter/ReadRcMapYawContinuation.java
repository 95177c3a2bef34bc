/*
 * Resumption frame for ParameterController.readRcMapYaw; invokeSuspend keeps the value it is
 * resumed with and re-enters readRcMapYaw with this frame as continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadRcMapYawContinuation extends ContinuationImpl {
    int label;
    Object result;
    final ParameterController $this;

    public ReadRcMapYawContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        // Kept for invokeSuspend, which only ever calls readRcMapYaw on this controller.
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.readRcMapYaw(this);
    }
}
