/*
 * Kotlin ContinuationImpl frame holding the paused state of ParameterController.setAtcRatYawD;
 * invokeSuspend saves the resumed value and calls setAtcRatYawD again with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetAtcRatYawDContinuation extends ContinuationImpl {
    float F$0;
    int label;
    Object result;
    final ParameterController $this;

    public SetAtcRatYawDContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Set before re-entry so the value is on the frame when setAtcRatYawD runs again.
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.setAtcRatYawD(0.0f, this);
    }
}
