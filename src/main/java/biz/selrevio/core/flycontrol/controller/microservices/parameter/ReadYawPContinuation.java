/*
 * Keeps the paused state of ParameterController.readYawP, with a float slot; invokeSuspend stores
 * the incoming value, flags label and re-enters readYawP with this frame.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadYawPContinuation extends ContinuationImpl {
    float F$0;
    /**
     * State number; after the OR in invokeSuspend, 2 reads as -2147483646 with its low bits
     * intact.
     */
    int label;
    Object result;
    final ParameterController $this;

    public ReadYawPContinuation(ParameterController parameterController, Continuation continuation) {
        super(continuation);
        this.$this = parameterController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this frame
        this.label |= Integer.MIN_VALUE;
        return this.$this.readYawP(0.0F, this);
    }
}
