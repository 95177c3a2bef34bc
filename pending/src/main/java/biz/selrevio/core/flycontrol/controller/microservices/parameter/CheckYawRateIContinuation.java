/*
 * Saves and resumes a suspended ParameterController.checkYawRateI call: label and result record
 * where it paused and what it resumed with, and invokeSuspend hands this frame back to that
 * method.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class CheckYawRateIContinuation extends BaseContinuation {
    float F$0;
    /**
     * State number; with the sign bit set in invokeSuspend, 2 becomes -2147483646 while the low
     * bits still hold 2.
     */
    int label;
    Object result;
    final ParameterController $this;

    public CheckYawRateIContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.checkYawRateI(0.0f, this);
    }
}
