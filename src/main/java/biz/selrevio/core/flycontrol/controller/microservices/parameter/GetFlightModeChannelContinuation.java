/*
 * Keeps the paused state of ParameterController.getFlightModeChannel as a Kotlin ContinuationImpl;
 * invokeSuspend records the resumed value and runs getFlightModeChannel again with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetFlightModeChannelContinuation extends ContinuationImpl {
    int label;
    Object result;
    final ParameterController $this;

    public GetFlightModeChannelContinuation(ParameterController parameterController, Continuation continuation) {
        // The superclass keeps the caller's continuation and resumes it once getFlightModeChannel
        // finishes without suspending.
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.getFlightModeChannel(this);
    }
}
