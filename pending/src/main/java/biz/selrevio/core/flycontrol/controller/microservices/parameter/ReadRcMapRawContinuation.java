/*
 * Frame for suspended ParameterController.readRcMapRaw calls: only label and result are kept, and
 * invokeSuspend stores the resumed value before calling readRcMapRaw again with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ReadRcMapRawContinuation extends BaseContinuation {
    /**
     * Low bits hold the state number; after the OR in invokeSuspend, 1 becomes -2147483647.
     */
    int label;
    Object result;
    final ParameterController $this;

    public ReadRcMapRawContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.readRcMapRaw(this);
    }
}
