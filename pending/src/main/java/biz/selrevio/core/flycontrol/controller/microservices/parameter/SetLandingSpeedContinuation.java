/*
 * Resume frame for ParameterController.setLandingSpeed: invokeSuspend stores the resumed value in
 * result, sets label's sign bit as a resume marker, and calls setLandingSpeed(0.0f, this).
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.Continuation;

import y8.c_2;

public final class SetLandingSpeedContinuation extends c_2 {
    /**
     * Float slot that setLandingSpeed may fill before suspending and read back afterward.
     */
    float F$0;
    int label;
    Object result;
    final ParameterController this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setLandingSpeed(0.0f, this);
    }

    public SetLandingSpeedContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.this$0 = parameterController;
    }
}
