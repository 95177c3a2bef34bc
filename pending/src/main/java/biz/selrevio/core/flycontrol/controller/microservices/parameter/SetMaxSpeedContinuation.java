/*
 * Resume frame for ParameterController.setMaxSpeed: invokeSuspend stores the resumed value in
 * result, sets label's sign bit as a resume marker, and calls setMaxSpeed(0.0f, this).
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.Continuation;

import y8.c_2;

public final class SetMaxSpeedContinuation extends c_2 {
    /**
     * Float and object slots that setMaxSpeed may fill before suspending and read back afterward.
     */
    float F$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ParameterController this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setMaxSpeed(0.0f, this);
    }

    public SetMaxSpeedContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.this$0 = parameterController;
    }
}
