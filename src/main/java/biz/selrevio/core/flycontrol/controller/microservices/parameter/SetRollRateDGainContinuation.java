/*
 * Keeps the paused state of ParameterController.setRollRateDGain with a float slot; invokeSuspend
 * records the resumed value, flags label and re-enters setRollRateDGain with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetRollRateDGainContinuation extends ContinuationImpl {
    float F$0;
    int label;
    Object result;
    final ParameterController $this;

    public SetRollRateDGainContinuation(ParameterController parameterController, Continuation continuation) {
        // ContinuationImpl keeps this continuation and resumes it when setRollRateDGain completes
        // without suspending.
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.setRollRateDGain(0.0f, this);
    }
}
