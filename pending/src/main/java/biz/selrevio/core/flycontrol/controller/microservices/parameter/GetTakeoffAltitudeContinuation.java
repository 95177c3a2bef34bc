/*
 * Resume frame for ParameterController.getTakeoffAltitude: invokeSuspend stores the value it is
 * resumed with in result, sets the sign bit of label as a resume marker, and calls
 * getTakeoffAltitude again with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.Continuation;

import y8.c_2;

public final class GetTakeoffAltitudeContinuation extends c_2 {
    int label;
    Object result;
    final ParameterController this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTakeoffAltitude(this);
    }

    public GetTakeoffAltitudeContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.this$0 = parameterController;
    }
}
