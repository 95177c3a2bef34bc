/*
 * Resume frame for ParameterController.getReturnAltitude: invokeSuspend stores the resumed value
 * in result, sets label's sign bit as a resume marker, and calls getReturnAltitude with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.Continuation;

import y8.c_2;

public final class GetReturnAltitudeContinuation extends c_2 {
    /**
     * Object slot that getReturnAltitude may fill before suspending and read back afterward.
     */
    Object L$0;
    int label;
    Object result;
    final ParameterController this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getReturnAltitude(this);
    }

    public GetReturnAltitudeContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.this$0 = parameterController;
    }
}
