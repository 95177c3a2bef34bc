/*
 * Holds the suspended state of ParameterController.setMotorPwmMin, with an int slot and two object
 * slots; invokeSuspend stores the resumed value, flags label and calls setMotorPwmMin again with
 * this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetMotorPwmMinContinuation extends ContinuationImpl {
    /**
     * I$0, L$0 and L$1 are not read or written by this class itself.
     */
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ParameterController $this;

    public SetMotorPwmMinContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.setMotorPwmMin(0, this);
    }
}
