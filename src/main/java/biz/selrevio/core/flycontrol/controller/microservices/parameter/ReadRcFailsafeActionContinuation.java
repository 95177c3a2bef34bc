/*
 * Holds the suspended state of ParameterController.readRcFailsafeAction, with one object slot;
 * invokeSuspend saves the resumed value and runs readRcFailsafeAction again with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadRcFailsafeActionContinuation extends ContinuationImpl {
    /**
     * Package-private and never read or written inside this class itself.
     */
    Object L$0;
    int label;
    Object result;
    final ParameterController $this;

    public ReadRcFailsafeActionContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.readRcFailsafeAction(this);
    }
}
