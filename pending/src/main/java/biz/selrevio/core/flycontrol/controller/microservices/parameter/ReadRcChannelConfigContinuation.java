/*
 * Frame for a suspended ParameterController.readRcChannelConfig call; invokeSuspend stores the
 * resumed value, flags label and calls that method again with this frame as its continuation.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ReadRcChannelConfigContinuation extends BaseContinuation {
    Object L$0;
    int label;
    Object result;
    final ParameterController $this;

    public ReadRcChannelConfigContinuation(ParameterController parameterController, Continuation continuation) {
        // The caller's continuation goes to the BaseContinuation constructor; the controller is
        // kept for the re-entry in invokeSuspend.
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.readRcChannelConfig(null, this);
    }
}
