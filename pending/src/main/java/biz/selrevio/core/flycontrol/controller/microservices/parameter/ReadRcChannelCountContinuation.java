/*
 * Carries the state of a suspended ParameterController.readRcChannelCount call between
 * resumptions: invokeSuspend records the value it is resumed with and re-enters readRcChannelCount
 * with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ReadRcChannelCountContinuation extends BaseContinuation {
    /**
     * Package-private like L$0 and L$1; nothing in this class reads or writes any of them.
     */
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ParameterController $this;

    public ReadRcChannelCountContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.readRcChannelCount(0, this);
    }
}
