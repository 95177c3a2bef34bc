/*
 * Resumption frame for ParameterController.getEscCalibration, which takes no argument but the
 * continuation; invokeSuspend stores the incoming result, flags label and calls getEscCalibration
 * again with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetEscCalibrationContinuation extends ContinuationImpl {
    /**
     * State number; the OR in invokeSuspend turns 3 into -2147483645 without losing it.
     */
    int label;
    Object result;
    final ParameterController $this;

    public GetEscCalibrationContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.getEscCalibration(this);
    }
}
