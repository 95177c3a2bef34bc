/*
 * Resume frame for ParameterController.getMaxAltitude: invokeSuspend stores the resumed value in
 * result, sets label's sign bit as a resume marker, and calls getMaxAltitude with itself.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.Continuation;

import y8.c_2;

public final class GetMaxAltitudeContinuation extends c_2 {
    /**
     * Object slot that getMaxAltitude may fill before suspending and read back afterward.
     */
    Object L$0;
    int label;
    Object result;
    final ParameterController this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMaxAltitude(this);
    }

    public GetMaxAltitudeContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.this$0 = parameterController;
    }
}
