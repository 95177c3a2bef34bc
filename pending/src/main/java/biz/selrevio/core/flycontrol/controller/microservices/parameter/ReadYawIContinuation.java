/*
 * Resumption frame for ParameterController.readYawI with a float slot and two object slots besides
 * label and result; invokeSuspend saves the resumed value and re-enters readYawI with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ReadYawIContinuation extends BaseContinuation {
    /**
     * F$0, L$0 and L$1 are not read or written by this class itself.
     */
    float F$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final ParameterController $this;

    public ReadYawIContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.readYawI(0.0f, this);
    }
}
