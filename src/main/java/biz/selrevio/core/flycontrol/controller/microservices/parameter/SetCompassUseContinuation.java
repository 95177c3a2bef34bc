/*
 * Resumption frame for ParameterController.setCompassUse, whose call takes an int, a boolean and
 * the continuation; invokeSuspend records the value and re-enters setCompassUse with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetCompassUseContinuation extends ContinuationImpl {
    float F$0;
    int label;
    Object result;
    final ParameterController $this;

    public SetCompassUseContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        // The controller kept for the re-entry; invokeSuspend calls nothing else.
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.setCompassUse(0, false, this);
    }
}
